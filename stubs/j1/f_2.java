// Stand-in for the consent SDK's request-parameters builder (obfuscated j1.f_2).
package j1;

public final class f_2 {
    private boolean flagged;

    public f_2() {
    }

    /** The one option the game sets; its meaning is not visible in the code, so it is only kept. */
    public f_2 b() {
        flagged = true;
        return this;
    }

    /** Builds the parameters. */
    public g_2 a() {
        return new g_2(flagged);
    }
}
