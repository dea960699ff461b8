// Stand-in for the Google Mobile Ads request configuration (obfuscated q0.m_2): the child tag.
package q0;

public final class m_2 {
    private final boolean childDirected;

    m_2(boolean childDirected) {
        this.childDirected = childDirected;
    }

    public boolean isChildDirected() {
        return childDirected;
    }
}
