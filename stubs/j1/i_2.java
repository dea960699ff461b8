// Stand-in for the consent SDK's form-load-failed listener (obfuscated j1.i_2).
package j1;

public interface i_2 {
    void a(h error);
}
