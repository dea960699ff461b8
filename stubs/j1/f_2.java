// Stand-in for the consent SDK's request-parameters builder (obfuscated j1.f_2).
package j1;

public final class f_2 {
    public f_2() {
    }

    /** The one option the game sets; its meaning is not visible in the code and nothing reads it. */
    public f_2 b() {
        return this;
    }

    /** Builds the parameters. */
    public g_2 a() {
        return new g_2();
    }
}
