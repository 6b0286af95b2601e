/*
 * Writes a network state to an encoder context as two fields, networkType and then mobileSubtype,
 * using one shared instance and prebuilt keys. The value must be a NetworkInfoData and the target
 * an EncoderContext, or the casts throw ClassCastException.
 */
package app.core;

import java.io.IOException;

public final class NetworkInfoEncoder implements Marker {
    public static final NetworkInfoEncoder INSTANCE = new NetworkInfoEncoder();
    public static final FieldKey NETWORK_TYPE_KEY = FieldKey.of("networkType");
    public static final FieldKey MOBILE_SUBTYPE_KEY = FieldKey.of("mobileSubtype");

    @Override
    public final void encode(Object value, Object target) throws IOException {
        NetworkState networkState = (NetworkState) value;
        EncoderContext context = (EncoderContext) target;
        NetworkInfoData data = (NetworkInfoData) networkState;
        NetworkTypeValue networkType = data.networkType;
        context.encode(NETWORK_TYPE_KEY, networkType);
        context.encode(MOBILE_SUBTYPE_KEY, data.mobileSubtype);
    }
}
