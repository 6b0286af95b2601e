/*
 * Holds the ServiceMap it was given after a non-null check on it.
 */
package app.core;

public final class ServiceContainer
{
    public final ServiceMap services;
    
    public ServiceContainer(final ServiceMap services) {
        Preconditions.checkNotNullParameter(services, "services");
        this.services = services;
    }
}
