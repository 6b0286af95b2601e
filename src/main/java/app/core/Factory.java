/*
 * Creates an OpenHelper for the given Table; implementations choose how.
 */
package app.core;

public interface Factory {
   OpenHelper create(Table table);
}
