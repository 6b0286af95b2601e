/*
 * Passes the stored context to b.a_3.b each time run is called.
 */
package app.core

import android.content.Context
import com.onesignal.notifications.internal.ingress.b

class IngressInvokeJob(
    val context: Context
) {
    suspend fun run() {
        b.a_3.b(context)
    }
}
