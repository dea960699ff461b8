// Stand-in for the SDK's shared random numbers.
package util;

import java.util.Random;

public final class RandomUtil {
    private static final Random random = new Random();

    // A value in [0, bound).
    public static int nextInt(int bound) {
        return random.nextInt(bound);
    }
}
