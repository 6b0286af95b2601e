/*
 * Serializes the single unit value by forwarding to a delegate serializer, so the encoded form and
 * the schema are whatever the delegate produces.
 */
package app.core;

public final class ObjectSerializer implements SerializerBase {
    public static final ObjectSerializer INSTANCE;
    public final LazySerializer delegate = new LazySerializer();

    static {
        INSTANCE = new ObjectSerializer();
    }

    @Override
    public final Object read(ValueDecoder decoder) {
        // The delegate still consumes the input, but its result is dropped, so reading always
        // yields the shared UnitValue.INSTANCE.
        this.delegate.deserialize(decoder);
        return UnitValue.INSTANCE;
    }

    @Override
    public final void write(ValueEncoder encoder, Object obj) {
        UnitValue value = (UnitValue) obj;
        Checks.checkNotNullParameter(value, "value");
        this.delegate.serialize(encoder, value);
    }

    @Override
    public final TypeDescriptor getSchema() {
        return this.delegate.getDescriptor();
    }
}
