/*
 * Two-argument function reference, shared through INSTANCE, that builds a new SemaphoreSegment
 * from an id and the previous segment.
 */
package app.core;

public final class SemaphoreSegmentFactory extends FunctionRef implements BinaryFunction {
   public static final SemaphoreSegmentFactory INSTANCE = new SemaphoreSegmentFactory(2, SemaphoreSupport.class, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);

   public SemaphoreSegmentFactory(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }

   @Override
   public final Object apply(Object id, Object previous) {
      // The id arrives boxed as any Number and is read as a long; each call creates a fresh
      // segment and nothing is cached.
      long segmentId = ((Number)id).longValue();
      SemaphoreSegment previousSegment = (SemaphoreSegment)previous;
      return new SemaphoreSegment(segmentId, previousSegment, 0);
   }
}
