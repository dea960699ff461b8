// Stand-in for the compiler-made int-enum helper that the bundled libraries call in androidx.fragment.app.
package androidx.fragment.app;

public final class n0_2 {
    private n0_2() {
    }

    /** The values 1..n of an int-backed enum of n constants. */
    public static int[] c(int n) {
        int[] values = new int[n];
        for (int i = 0; i < n; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    /** The ordinal of an int-backed enum value. */
    public static int b(int value) {
        return value - 1;
    }
}
