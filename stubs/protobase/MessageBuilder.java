// Stand-in for the SDK's protobuf builder base: fields set by number, written in the wire format.
package protobase;

import com.google.protobuf.ByteString;
import com.google.protobuf.UnknownFieldSet;

public abstract class MessageBuilder {
    private final UnknownFieldSet.Builder fields = UnknownFieldSet.newBuilder();

    protected MessageBuilder() {
    }

    protected MessageBuilder(Message from) {
        fields.mergeFrom(from.fields);
    }

    // Replaces any value the field had.
    protected final void set(int number, Object value) {
        fields.addField(number, field(value));
    }

    // Appends to a repeated field.
    protected final void add(int number, Object value) {
        fields.mergeField(number, field(value));
    }

    // Doubles go as fixed64, other numbers and booleans as varints, text and messages length-delimited.
    private static UnknownFieldSet.Field field(Object value) {
        UnknownFieldSet.Field.Builder field = UnknownFieldSet.Field.newBuilder();
        if (value instanceof Double) {
            field.addFixed64(Double.doubleToLongBits((Double) value));
        } else if (value instanceof Number) {
            field.addVarint(((Number) value).longValue());
        } else if (value instanceof Boolean) {
            field.addVarint((Boolean) value ? 1L : 0L);
        } else if (value instanceof String) {
            field.addLengthDelimited(ByteString.copyFromUtf8((String) value));
        } else if (value instanceof Message) {
            field.addLengthDelimited(ByteString.copyFrom(((Message) value).toByteArray()));
        } else {
            field.addLengthDelimited(ByteString.copyFrom(((MessageBuilder) value).toByteArray()));
        }
        return field.build();
    }

    public final byte[] toByteArray() {
        return fields.build().toByteArray();
    }
}
