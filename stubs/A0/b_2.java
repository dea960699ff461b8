// Stand-in for the Google Mobile Ads rewarded-ad load callback (obfuscated A0.b_2): c = loaded, b = failed.
package A0;

import q0.j_2;

public abstract class b_2 {
    public b_2() {
    }

    /** The ad failed to load. */
    public void b(j_2 error) {
    }

    /** The ad loaded: the argument is the loaded A0.a_2. */
    public void c(Object ad) {
    }
}
