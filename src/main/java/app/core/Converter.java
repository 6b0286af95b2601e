/*
 * Declares unwrapping a value and converting one with a Continuation.
 */
package app.core;

public interface Converter {

    Object unwrap(Object value);

    Object convert(Object value, Continuation continuation);
}
