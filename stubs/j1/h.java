// Stand-in for the consent SDK's form error (obfuscated j1.h); the stand-in form never fails to load.
package j1;

public class h {
    public h() {
    }
}
