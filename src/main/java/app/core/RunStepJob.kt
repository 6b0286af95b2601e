/*
 * Runs one step through StepRunner.runStep with the stored manager, source and sink.
 */
package app.core

class RunStepJob(
    val manager: StepRunner,
    val source: StepSource,
    val sink: StepSink
) {
    suspend fun run() {
        StepRunner.runStep(manager, source, sink)
    }
}
