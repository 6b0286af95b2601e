/*
 * One-argument function bound to an InAppMessage. invoke ends by throwing for every argument: a
 * null argument reaches throw null and so a NullPointerException, and a non-null one gets a
 * ClassCastException.
 */
package app.core;

public final class InAppMessageMapper extends LambdaBase implements Consumer {
    public final InAppMessage binding;

    public InAppMessageMapper(InAppMessage inAppMessage) {
        super(1);
        this.binding = inAppMessage;
    }

    @Override
    public final Object invoke(Object it) {
        if (it == null) {
            Preconditions.checkNotNullParameter(it, "it");
            new InAppMessageWrapper(this.binding);
            throw null;
        }
        throw new ClassCastException();
    }
}
