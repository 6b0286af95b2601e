/*
 * Copies the foreground notification-permission fetch interval from the current config model into
 * the polling controller, then wakes its waiter.
 */
package app.core;

public final class ForegroundIntervalUpdate extends LambdaBase implements Supplier {
    public final PermissionPollingController controller;

    public ForegroundIntervalUpdate(PermissionPollingController pollingController) {
        super(0);
        this.controller = pollingController;
    }

    @Override
    public final Object invoke() {
        this.controller.pollingInterval = ((ConfigModel) this.controller.configStore.getModel()).getForegroundFetchNotificationPermissionInterval();
        // The waiter is woken only after the new interval is stored, so whatever it wakes sees the
        // updated value.
        this.controller.waiter.wake();
        return UnitValue.INSTANCE;
    }
}
