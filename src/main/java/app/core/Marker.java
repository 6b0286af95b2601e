package app.core;

/**
 * Declares no members beyond those of Element.
 */
public interface Marker extends Element {
}
