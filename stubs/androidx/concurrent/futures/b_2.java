// Stand-in for the compiler-made string helper that the bundled libraries call in androidx.concurrent.futures.
package androidx.concurrent.futures;

public final class b_2 {
    private b_2() {
    }

    public static String a(String first, String second, String third) {
        return first + second + third;
    }
}
