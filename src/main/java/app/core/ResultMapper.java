/*
 * Converts a value into a MappedResult and exposes the result's class.
 */
package app.core;

public interface ResultMapper {
   MappedResult map(Object value);

   Class getResultType();
}
