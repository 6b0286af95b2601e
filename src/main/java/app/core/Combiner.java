/*
 * Binary fold step with two behaviours chosen by mode: 0 appends an element's text to a
 * comma-separated string, and any other value adds a RendererElement to a Renderer context so that
 * each key appears once and the Step element stays outermost.
 */
package app.core;

public final class Combiner implements BinaryFunction {
   public final int mode;

   public Combiner(int mode) {
      this.mode = mode;
   }

   @Override
   public final Object apply(Object left, Object right) {
      switch (this.mode) {
         case 0:
            String text = (String)left;
            RendererElement item = (RendererElement)right;
            Preconditions.checkParameterNotNull(text, "");
            Preconditions.checkParameterNotNull(item, "element");
            // An empty accumulator yields just the element text, so folding A and then B from ""
            // gives "A" and then "A, B", with no leading separator.
            if (text.length() == 0) {
               text = item.toString();
            } else {
               StringBuilder builder = new StringBuilder();
               builder.append(text);
               builder.append(", ");
               builder.append(item);
               text = builder.toString();
            }

            return text;
         default:
            Renderer context = (Renderer)left;
            RendererElement element = (RendererElement)right;
            Renderer combined = element;
            Preconditions.checkParameterNotNull(context, "");
            Preconditions.checkParameterNotNull(combined, "element");
            // Dropping the element's key first means a later element with the same key replaces
            // the earlier one instead of being added twice.
            Renderer removed = context.minusKey(element.getKey());
            EmptyRenderer empty = EmptyRenderer.INSTANCE;
            // If nothing else remains, the element alone is the result.
            if (removed != empty) {
               // the step element is always kept outermost
               Step key = Step.INSTANCE;
               StepElement step = (StepElement)removed.get(key);
               if (step == null) {
                  combined = new CombinedRenderer(element, removed);
               } else {
                  Renderer rest = removed.minusKey(key);
                  if (rest == empty) {
                     combined = new CombinedRenderer(step, combined);
                  } else {
                     combined = new CombinedRenderer(step, new CombinedRenderer(element, rest));
                  }
               }
            }

            return combined;
      }
   }
}
