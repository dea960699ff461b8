// Stand-in for the Google Mobile Ads request configuration (obfuscated q0.m_2): rating and child tag.
package q0;

public final class m_2 {
    private final String maxAdContentRating;
    private final boolean childDirected;

    m_2(String maxAdContentRating, boolean childDirected) {
        this.maxAdContentRating = maxAdContentRating;
        this.childDirected = childDirected;
    }

    public String getMaxAdContentRating() {
        return maxAdContentRating;
    }

    public boolean isChildDirected() {
        return childDirected;
    }
}
