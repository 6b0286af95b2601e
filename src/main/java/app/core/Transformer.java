/*
 * Single-method interface that maps one Payload to another.
 */
package app.core;

public interface Transformer {
    Payload transform(Payload input);
}
