// Stand-in for the consent SDK's form-loaded listener (obfuscated j1.j_2): receives the loaded c1.u_2.
package j1;

import c1.u_2;

public interface j_2 {
    void b(u_2 form);
}
