// Stand-in for the consent SDK's request parameters (obfuscated j1.g_2), built by j1.f_2.
package j1;

public final class g_2 {
    private final boolean flagged;

    g_2(boolean flagged) {
        this.flagged = flagged;
    }

    /** Whether the builder's b() option was set. */
    public boolean isFlagged() {
        return flagged;
    }
}
