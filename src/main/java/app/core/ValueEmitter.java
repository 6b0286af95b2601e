/*
 * Converts an incoming value into a present or absent result for the sink. When the source accepts
 * the value, the source's current value is wrapped, not the argument.
 */
package app.core;

public final class ValueEmitter {
    public final ValueSource source;
    public final ValueSink sink;

    public ValueEmitter(ValueSource source, ValueSink sink) {
        this.source = source;
        this.sink = sink;
    }

    public final void emit(Object value) {
        ValueSource currentSource = this.source;
        SerializerArray result;
        if (currentSource.accepts(value)) {
            result = new ValuePresent(currentSource.currentValue());
        } else {
            result = ValueAbsent.INSTANCE;
        }

        ((ValueSinkImpl) this.sink).accept(result);
    }
}
