/*
 * Marker interface that adds no members to FunctionType.
 */
package app.core;

public interface Loadable extends FunctionType {
}
