/*
 * Suspend block that queries the notification table for the rows whose notification_id equals the
 * given id, selecting only that column, and hands the results to a NotificationRowHandler with the
 * callback. invoke builds a fresh copy bound to the given continuation and runs it at once with
 * Unit. create copies the captured id, store and callback.
 */
package app.core;

public final class NotificationDeleter extends SuspendBlock implements BinaryFunction {
    public final String notificationId;
    public final NotificationStore database;
    public final ResultCallback callback;

    public NotificationDeleter(String notificationId, NotificationStore database, ResultCallback callback, Continuation continuation) {
        super(2, continuation);
        this.notificationId = notificationId;
        this.database = database;
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new NotificationDeleter(this.notificationId, this.database, this.callback, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope must be a RendererProvider, or the cast throws before anything runs.
        NotificationDeleter deleter = (NotificationDeleter) create((RendererProvider) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        deleter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown before any query is made.
        ResultChecks.throwOnFailure(result);
        String[] columns = {"notification_id"};
        String[] selectionArgs = new String[1];
        String id = this.notificationId;
        selectionArgs[0] = id;
        // A null id fails here, after it was placed in the selection arguments but before the
        // query runs.
        KtChecks.checkNotNull(id);
        // looks up the stored row for this notification id
        DbHelpers.query(((DatabaseProvider) this.database.provider).getDatabase(), "notification", columns, "notification_id = ?", selectionArgs, null, null, new NotificationRowHandler(id, this.callback), 240);
        return Unit.INSTANCE;
    }
}
