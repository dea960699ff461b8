// Stand-in for the consent SDK's info-update failure listener (readable consent.FailureListener): MainActivity hands it to c1.p0_2.c, which never fails or calls it.
package consent;

public interface FailureListener {
    void onFailure();
}
