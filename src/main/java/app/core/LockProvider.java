/*
 * Keeps only the lock object. The other six dependencies are checked and then not stored.
 */
package app.core;

public final class LockProvider
{
    public final Object lock;
    
    public LockProvider(final IdentityModelStore identityModelStore, final UserSwitcher userSwitcher, final OperationRepository operationRepo, final ConfigModel configModel, final SubscriptionModelStore subscriptionModelStore, final IdentityVerificationService identityVerificationService, final Object lock) {
        // Each argument is passed to Preconditions.checkNotNullParameter with its parameter name,
        // in order, before the lock is stored.
        Preconditions.checkNotNullParameter(identityModelStore, "identityModelStore");
        Preconditions.checkNotNullParameter(userSwitcher, "userSwitcher");
        Preconditions.checkNotNullParameter(operationRepo, "operationRepo");
        Preconditions.checkNotNullParameter(configModel, "configModel");
        Preconditions.checkNotNullParameter(subscriptionModelStore, "subscriptionModelStore");
        Preconditions.checkNotNullParameter(identityVerificationService, "identityVerificationService");
        Preconditions.checkNotNullParameter(lock, "lock");
        this.lock = lock;
    }
}
