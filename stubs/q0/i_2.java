// Stand-in for the Google Mobile Ads full-screen content callback (obfuscated q0.i_2).
package q0;

public abstract class i_2 {
    public i_2() {
    }

    /** The ad was dismissed. */
    public void b() {
    }

    /** The ad failed to show. */
    public void c(a_2 error) {
    }

    /** The ad was shown. */
    public void e() {
    }
}
