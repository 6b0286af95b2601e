/*
 * Encodes and decodes plain strings and reports a primitive STRING descriptor under the serial
 * name "kotlin.String". The single instance and the descriptor are both created when the class
 * loads.
 */
package app.core;

public final class StringValueSerializer implements SerializerBase {
    public static final StringValueSerializer INSTANCE;
    public static final PrimitiveDescriptor stringDescriptor;

    static {
        INSTANCE = new StringValueSerializer();
        stringDescriptor = new PrimitiveDescriptor("kotlin.String", ValueKind.STRING);
    }

    @Override
    public final Object read(ValueDecoder decoder) {
        return decoder.decodeString();
    }

    @Override
    public final void write(ValueEncoder encoder, Object obj) {
        String value = (String) obj;
        // The null check applies only when writing. Reading returns whatever decodeString yields,
        // with no check.
        Checks.checkNotNullParameter(value, "value");
        encoder.encodeString(value);
    }

    @Override
    public final TypeDescriptor getSchema() {
        return stringDescriptor;
    }
}
