package app.core;

/**
 * Gives access to a value, its type and a size, and can be reset.
 */
public interface Holder {
   Object get();

   Class getValueType();

   int size();

   void reset();
}
