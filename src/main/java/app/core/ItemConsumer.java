/*
 * Callback receiving one item along with its int position per call.
 */
package app.core;

public interface ItemConsumer {
   void accept(Item item, int position);
}
