package app.core;

public final class ContinuationImpl2 extends SuspendLambda {
	public SuspendOwner owner;
	public final SuspendOwner owner2;
	public Object result;
	public int label;

	/**
	 * Continuation that hands control back to owner2's state machine.
	 */
	public ContinuationImpl2(SuspendOwner owner2, Continuation completion) {
		super(completion);
		this.owner2 = owner2;
	}

	@Override
	public final Object invokeSuspend(final Object result) throws SuspendException {
		this.result = result;
		// The sign bit tells process this is a resumption, not a fresh call.
		label |= Integer.MIN_VALUE;
		return owner2.process(null, null, null, null, null, this);
	}
	
}
