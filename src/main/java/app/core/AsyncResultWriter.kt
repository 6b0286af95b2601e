package app.core

import android.app.Activity
import org.json.JSONObject

// Asks the producer for a result on the activity and JSON and stores it in the holder.
class AsyncResultWriter(
    private val result: ResultHolder,
    private val activity: Activity,
    private val json: JSONObject,
) {

    suspend fun write(producer: ResultProducer) {
        // The holder is set only after produce returns; a throw leaves it unchanged.
        result.success = producer.produce(activity, json)
    }
}
