/*
 * Looks up a service object by its class; implementers decide how lookups resolve.
 */
package app.core;

public interface ServiceLocator {
    Object getService(Class<?> cls);
}
