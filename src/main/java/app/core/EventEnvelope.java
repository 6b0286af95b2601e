/*
 * A value object pairing a payload with an optional ProductData. equals, hashCode and toString all
 * use Priority.DEFAULT as the priority, and toString always prints code as null.
 */
package app.core;

public final class EventEnvelope
{
    public final Object payload;
    public final ProductData productData;
    
    public EventEnvelope(final Object payload, final ProductData productData) {
        this.payload = payload;
        this.productData = productData;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof EventEnvelope)) {
            return false;
        }
        final EventEnvelope eventEnvelope = (EventEnvelope)o;
        eventEnvelope.getClass();
        // The priority test compares DEFAULT with itself, so only payload and productData decide
        // equality. A null payload here throws NullPointerException.
        if (!this.payload.equals(eventEnvelope.payload) || !Priority.DEFAULT.equals(Priority.DEFAULT)) {
            return false;
        }
        final ProductData productData = this.productData;
        final ProductData otherProductData = eventEnvelope.productData;
        if (productData == null) {
            return otherProductData == null;
        }
        return productData.equals(otherProductData);
    }
    
    @Override
    public final int hashCode() {
        // Uses the 1000003 multiply-and-xor scheme. The products wrap around under Java int
        // overflow, which is deterministic.
        final int n = (1000003 * 1000003 ^ this.payload.hashCode()) * 1000003;
        final Priority default1 = Priority.DEFAULT;
        final ProductData productData = this.productData;
        int hashCode = 0;
        // A null productData adds 0, which matches equals treating two null productData values as
        // equal.
        if (productData == null) {
            hashCode = 0;
        }
        else {
            hashCode = productData.hashCode();
        }
        return (n ^ default1.hashCode()) * 1000003 ^ hashCode;
    }
    
    @Override
    public final String toString() {
        return "Event{code=null, payload=" + this.payload + ", priority=" + Priority.DEFAULT + ", productData=" + this.productData + "}";
    }
}
