package work.core;

import java.nio.FloatBuffer;

/**
 * Helper utilities for float buffers and string builders.
 */
public final class BufferUtils {
    /**
     * Writes four floats, each at the sum of its two index parts, and returns the sum of the
     * last two ints.
     */
    public static int putVertexFloats(int base0, int offset0,
                                      FloatBuffer buffer,
                                      float value0,
                                      int base1, int offset1, float value1,
                                      int base2, int offset2, float value2,
                                      int base3, int offset3, float value3,
                                      int resultBase, int resultOffset) {

        // These are absolute puts, which leave the buffer's position unchanged; an index at or
        // past the limit throws IndexOutOfBoundsException. For example, base 8 plus offset 2
        // writes index 10.
        buffer.put(base0 + offset0, value0);
        buffer.put(base1 + offset1, value1);
        buffer.put(base2 + offset2, value2);
        buffer.put(base3 + offset3, value3);

        // Not tied to the writes: resultBase 12 and resultOffset 4 return 16.
        return resultBase + resultOffset;
    }

    public static StringBuilder newStringBuilder(String newString) {
        StringBuilder newBuilder = new StringBuilder();
        newBuilder.append(newString);
        return newBuilder;
    }
}
