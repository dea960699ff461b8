// Stand-in for the consent SDK's info-update success listener (readable consent.SuccessListener), called by c1.p0_2.
package consent;

public interface SuccessListener {
    void onSuccess();
}
