/*
 * Continuation that stores each resumption result, flags its state and calls back into its owner's
 * resume with itself; the frame fields and the continuation field are public slots it never
 * writes.
 */
package app.core;

public final class ResumeWrapper extends SuspendLambda {
   public final ResumableTask owner;

   public ResumableTask continuation;

   public CallFrame pendingFrame;

   public CallFrame callerFrame;

   public int state;

   public Object result;

   public ResumeWrapper(ResumableTask owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object resumeWith(Object result) {
      this.result = result;
      // sign bit tells the owner that this call is a resumption
      this.state |= Integer.MIN_VALUE;
      return this.owner.resume(this);
   }
}
