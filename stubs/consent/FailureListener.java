// Stand-in for the consent SDK's info-update failure listener (readable consent.FailureListener), called by c1.p0_2.
package consent;

public interface FailureListener {
    void onFailure();
}
