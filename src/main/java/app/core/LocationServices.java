/*
 * Builds, once at class load, the API descriptor named LocationServices.API from a shared client
 * key and a client builder, plus a connector callbacks object.
 */
package app.core;

public abstract class LocationServices {
   public static final ApiClientKey CLIENT_BUILDER;
   public static final ApiDescriptor API;
   public static final Callbacks CLIENT_CONNECTOR;

   static {
      ApiClientKey clientKey = new ApiClientKey();
      CLIENT_BUILDER = clientKey;
      ClientBuilders builder = new ClientBuilders(3);
      API = new ApiDescriptor("LocationServices.API", builder, clientKey);
      CLIENT_CONNECTOR = new Callbacks(28);
   }
}
