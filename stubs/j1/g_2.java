// Stand-in for the consent SDK's request parameters (obfuscated j1.g_2), built by j1.f_2; no call reads them.
package j1;

public final class g_2 {
    g_2() {
    }
}
