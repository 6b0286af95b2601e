/*
 * Runs when an in-app message has been displayed and always returns Unit. It first notifies the
 * lifecycle handler's subscribers or logs a warning if there are none. For messages that are not
 * dynamic, it then records the message id in the context's displayed set and, the first time an id
 * appears, schedules a display task on the main thread for the variant chosen from the prefs.
 */
package app.core;

import java.util.Set;

public final class MessageShownHandler extends LambdaBase implements Consumer {

	public final InAppMessage message;

	public MessageShownHandler(final InAppMessage message) {
		super(1);
		this.message = message;
	}

	@Override
	public final Object invoke(final Object argument) {
		MessageEvent event = (MessageEvent) argument;
		Preconditions.checkNotNullParameter(event, "it");

		// The event is assumed to be a MessageContext; any other event type fails this cast.
		final MessageContext context = (MessageContext) event;
		final InAppMessage message = this.message;

		Preconditions.checkNotNullParameter(message, "message");
		
		LifecycleHandler inAppMessageLifecycleHandler = context.lifecycleHandler;
		// Subscribers get a MessageDisplayedEvent only when some exist; otherwise only a warning
		// is logged.
		if (inAppMessageLifecycleHandler.hasSubscribers()) {
			inAppMessageLifecycleHandler.fire(new MessageDisplayedEvent(message));
		} else {
			Logger2.warn("InAppMessagesManager.onMessageWasDisplayed: inAppMessageLifecycleHandler is null");
		}
		
		boolean isDynamic = message.isDynamic;
		// Dynamic messages skip id tracking and the display task entirely.
		if (!isDynamic) {
			final Set displayedInSessions = context.displayedMessages;
			String id = message.messageId;
			// The set check makes a repeat of the same id a no-op, so each id schedules at most
			// one task while it stays in the set.
			if (!displayedInSessions.contains(id)) {
				displayedInSessions.add(id);
				MessagePrefs prefs = context.prefs;
				String uuid = MessageTemplate.selectVariantId(message, prefs);
				// When no variant id is selected, the id is still recorded but no task runs.
				if (uuid != null) {
					CoroutineHelpersKt.runOnMain(new MessageDisplayTask(context, uuid, message, null));
				}
			}
		}
		return Unit.INSTANCE;
	}

}
