// Stand-in for the Google Mobile Ads show error of a full-screen ad (obfuscated q0.a_2).
package q0;

public class a_2 {
}
