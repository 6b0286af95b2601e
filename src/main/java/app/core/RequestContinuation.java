/*
 * Holds the suspended state of RequestService.execute and re-enters it with the stored result.
 */
package app.core;

public final class RequestContinuation extends ContinuationBase {
   public RequestService receiver;
   public String path;
   public String tag;
   public String name;
   public RequestParams service;
   public int count;
   public int index;
   public Object result;
   public int labelBits;
   public final RequestService owner;

   public RequestContinuation(RequestService owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit of labelBits is set before re-entry, and every argument except this
      // continuation is passed as null.
      this.labelBits |= Integer.MIN_VALUE;
      return RequestService.execute(this.owner, (RequestParams)null, (String)null, (String)null, (String)null, this);
   }
}
