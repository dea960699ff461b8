// Stand-in for the Google Mobile Ads load error (obfuscated q0.j_2).
package q0;

public class j_2 {
    public j_2() {
    }
}
