// Stand-in for the SDK's protobuf message base: the fields read off the wire format, kept by number.
package protobase;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UnknownFieldSet;

import java.util.ArrayList;
import java.util.List;

public abstract class Message {
    final UnknownFieldSet fields;

    protected Message(byte[] data) {
        try {
            fields = UnknownFieldSet.parseFrom(data);
        } catch (InvalidProtocolBufferException e) {
            throw new InvalidMessageException(e.getMessage());
        }
    }

    protected final boolean has(int number) {
        return fields.hasField(number);
    }

    // A field given more than once keeps its last value, as protobuf reads it.
    protected final long getLong(int number, long defaultValue) {
        List<Long> values = fields.getField(number).getVarintList();
        return values.isEmpty() ? defaultValue : values.get(values.size() - 1);
    }

    protected final double getDouble(int number, double defaultValue) {
        List<Long> values = fields.getField(number).getFixed64List();
        return values.isEmpty() ? defaultValue : Double.longBitsToDouble(values.get(values.size() - 1));
    }

    protected final String getString(int number, String defaultValue) {
        List<ByteString> values = fields.getField(number).getLengthDelimitedList();
        return values.isEmpty() ? defaultValue : values.get(values.size() - 1).toStringUtf8();
    }

    // An absent message field reads as empty bytes, which parse to a message with no fields set.
    protected final byte[] getBytes(int number) {
        List<byte[]> values = getAllBytes(number);
        return values.isEmpty() ? new byte[0] : values.get(values.size() - 1);
    }

    protected final List<byte[]> getAllBytes(int number) {
        List<byte[]> values = new ArrayList<byte[]>();
        for (ByteString value : fields.getField(number).getLengthDelimitedList()) {
            values.add(value.toByteArray());
        }
        return values;
    }

    // A builder holding the same fields; request messages return their own builder type.
    public MessageBuilder toBuilder() {
        return new MessageBuilder(this) {
        };
    }

    public final byte[] toByteArray() {
        return fields.toByteArray();
    }
}
