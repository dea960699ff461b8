// Stand-in for the Mobile Ads initialisation listener (readable init.InitCompleteListener), called back by x0.U0_2.
package init;

public interface InitCompleteListener {
    void onInitializationComplete();
}
