/*
 * Callback that records connection results on the wrapped client: onResult passes the status to
 * the client's n and stores the status code and the current wall-clock time, while isComplete
 * passes COMPLETED and always returns true.
 */
package app.core;

public final class ClientCallback extends ClientCallbackBase {
   public final com.google.android.gms.common.internal.a client;

   public ClientCallback(com.google.android.gms.common.internal.a client, int code) {
      super(client, code, null);
      this.client = client;
   }

   @Override
   public final void onResult(ConnectionStatus status) {
      com.google.android.gms.common.internal.a client = this.client;
      client.getClass();
      client.n.a(status);
      client.d = status.code;
      client.e = System.currentTimeMillis();
   }

   @Override
   public final boolean isComplete() {
      this.client.n.a(ConnectionStatus.COMPLETED);
      return true;
   }
}
