/*
 * Builds the analytics tracker from a service locator. When the Firebase Analytics class is
 * present, it wires a FirebaseAnalyticsTracker with the application, config and time services;
 * otherwise it returns a NoOpAnalyticsTracker.
 */
package app.core;

public final class FirebaseAnalyticsFactory extends LambdaBase implements Consumer {
    public static final FirebaseAnalyticsFactory INSTANCE = new FirebaseAnalyticsFactory();

    public FirebaseAnalyticsFactory() {
        super(1);
    }

    @Override
    public final Object invoke(Object it) {
        ServiceLocator serviceLocator = (ServiceLocator) it;
        Preconditions.checkNotNullParameter(serviceLocator, "it");
        FirebaseAnalyticsTracker.Companion.getClass();
        try {
            // Class.forName throws ClassNotFoundException when the library is absent, which
            // selects the no-op tracker; the static class field is assigned only when the lookup
            // succeeds.
            FirebaseAnalyticsTracker.analyticsClass = Class.forName("com.google.firebase.analytics.FirebaseAnalytics");
            return new FirebaseAnalyticsTracker((ApplicationService) serviceLocator.getService(ApplicationService.class), (ConfigStore) serviceLocator.getService(ConfigStore.class), (TimeService) serviceLocator.getService(TimeService.class));
        } catch (ClassNotFoundException unused) {
            return new NoOpAnalyticsTracker();
        }
    }
}
