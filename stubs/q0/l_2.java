// Stand-in for the Google Mobile Ads request-configuration builder (obfuscated q0.l_2).
package q0;

public final class l_2 {
    private boolean childDirected;

    public l_2() {
    }

    /** Sets the maximum ad content rating ("G", "PG", "T", "MA"); only the ad server would use it. */
    public l_2 b(String rating) {
        return this;
    }

    /** Tags the requests as child-directed. */
    public l_2 c() {
        childDirected = true;
        return this;
    }

    /** Builds the configuration. */
    public m_2 a() {
        return new m_2(childDirected);
    }
}
