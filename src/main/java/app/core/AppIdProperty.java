/*
 * Exposes an AppConfig's appId as a property reference; get casts the receiver to AppConfig and
 * returns its getAppId().
 */
package app.core;

public final class AppIdProperty extends PropertyRef {
    public static final AppIdProperty INSTANCE = new AppIdProperty();

    public AppIdProperty() {
        super("appId", "getAppId()Ljava/lang/String;");
    }

    @Override
    public final Object get(Object receiver) {
        return ((AppConfig) receiver).getAppId();
    }
}
