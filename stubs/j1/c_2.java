// Stand-in for the consent SDK's form-dismissed listener (obfuscated j1.c_2), called by c1.u_2.
package j1;

public interface c_2 {
    void a();
}
