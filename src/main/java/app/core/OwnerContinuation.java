/*
 * Acts as the resume handle for SuspendOwner.process: it stores the value it is resumed with and
 * calls process again with itself as the last argument and every other argument null.
 */
package app.core;

public final class OwnerContinuation extends SuspendLambda {
	public SuspendOwner owner;
	public final SuspendOwner receiver;
	public Object result;
	public int label;

	/**
	 * Continuation that hands control back to receiver's state machine.
	 */
	public OwnerContinuation(SuspendOwner receiver, Continuation completion) {
		super(completion);
		this.receiver = receiver;
	}

	@Override
	public final Object invokeSuspend(final Object result) throws SuspendException {
		this.result = result;
		// The sign bit tells process this is a resumption, not a fresh call.
		label |= Integer.MIN_VALUE;
		return receiver.process(null, null, null, null, null, this);
	}
	
}
