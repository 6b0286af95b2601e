/*
 * Final subclass of Buffer2 that adds no fields or methods.
 */
package app.core;

public final class PlainViewHolder extends Buffer2 {
}
