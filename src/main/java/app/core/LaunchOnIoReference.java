/*
 * Function reference bound to an SdkDispatchers receiver; invoke casts its argument to a Consumer
 * and returns whatever SdkDispatchers.launchIo returns for it.
 */
package app.core;

public final class LaunchOnIoReference extends ReferenceBase implements Consumer {
    public LaunchOnIoReference(Object receiver) {
        super(1, receiver, SdkDispatchers.class, "launchOnIO", "launchOnIO(Lkotlin/jvm/functions/Function1;)Lkotlinx/coroutines/Job;", 0);
    }

    @Override
    public final Object invoke(Object value) {
        Consumer block = (Consumer) value;
        // A null block fails here, reported as p0, before anything is launched.
        Preconditions.checkNotNull(block, "p0");
        ((SdkDispatchers) this.receiver).getClass();
        // getClass on the receiver only forces a null check.
        return SdkDispatchers.launchIo(block);
    }
}
