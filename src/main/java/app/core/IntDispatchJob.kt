/*
 * Boxes the stored int and passes it to the handler on run.
 */
package app.core

class IntDispatchJob(
    val handler: ValueHandler,
    val value: Int
) {
    suspend fun run() {
        val value = Integer(value)
        handler.handle(value)
    }
}
