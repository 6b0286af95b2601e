/*
 * Base for serializable function objects with a fixed arity, whose text form comes from
 * LambdaRenderer.
 */
package app.core;

import java.io.Serializable;

public abstract class LambdaBase implements ArityFunction, Serializable {
   public final int arity;

   public LambdaBase(int arity) {
      this.arity = arity;
   }

   @Override
   public final int getArity() {
      return this.arity;
   }

   @Override
   public final String toString() {
      ReflectionSupport factory = ReflectionSupport.FACTORY;
      factory.getClass();
      String rendered = LambdaRenderer.render(this);
      // A null rendering from the renderer fails here rather than being returned.
      KtChecks.checkNotNullValue(rendered, "renderLambdaToString(...)");
      return rendered;
   }
}
