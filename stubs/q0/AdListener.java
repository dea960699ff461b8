// Stand-in for the Google Mobile Ads banner listener (q0.AdListener): f = failed to load, h = loaded.
package q0;

public abstract class AdListener {
    public AdListener() {
    }

    /** The ad failed to load. */
    public void f(j_2 error) {
    }

    /** The ad loaded. */
    public void h() {
    }
}
