/*
 * One-argument callback that checks its argument and the captured message and action. It then
 * starts a SendMessageTask built from them through CoroutineHelpersKt.runOnMain and returns Unit.
 */
package app.core;

public final class SendMessageAction extends LambdaBase implements Function1 {

    public final InAppMessage message;
    public final MessageAction action;

    public SendMessageAction(InAppMessage message, MessageAction action) {
        super(1);
        this.message = message;
        this.action = action;
    }

    @Override
    public final Object invoke(Object it) {
        // The argument must be both a MessageEvent and a MessageContext, or one of the casts
        // throws ClassCastException.
        MessageEvent event = (MessageEvent) it;
        Preconditions.checkNotNull(event, "it");
        MessageContext context = (MessageContext) event;
        InAppMessage message = this.message;
        Preconditions.checkNotNull(message, "message");
        MessageAction action = this.action;
        Preconditions.checkNotNull(action, "action");
        CoroutineHelpersKt.runOnMain(new SendMessageTask(action, message, context, null));
        return Unit.INSTANCE;
    }
}
