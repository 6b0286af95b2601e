/*
 * Adapts an ItemHandler to ItemConsumer by passing each item and its position unchanged to the
 * handler.
 */
package app.core;

public final class ForwardingConsumer implements ItemConsumer {
   public final ItemHandler delegate;

   public ForwardingConsumer(ItemHandler delegate) {
      this.delegate = delegate;
   }

   @Override
   public final void accept(Item item, int position) {
      this.delegate.handle(item, position);
   }
}
