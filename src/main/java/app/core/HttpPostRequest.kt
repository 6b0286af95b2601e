/*
 * Sends one POST of a prepared payload and reports the outcome as an HttpSendResult instead of
 * throwing. A 2xx status gives success, any other status gives failure with its code, and any
 * thrown error gives failure with code -1 and the error's message. Logging happens only when
 * verbose logging is enabled.
 */
package app.core

import java.net.HttpURLConnection
import java.net.URL

class HttpPostRequest(
    val request: HttpPostPayload,
    val config: LogSenderSettings
) {
    suspend fun run(): HttpSendResult {
        var connection: HttpURLConnection? = null
        val opened: HttpURLConnection
        val result: HttpSendResult
        try {
            opened = URL(request.url).openConnection() as HttpURLConnection
            opened.requestMethod = "POST"
            // Connect and read each give up after 10 seconds, which surfaces as a thrown error and
            // code -1.
            opened.connectTimeout = 10_000
            opened.readTimeout = 10_000
            opened.doOutput = true

            opened.setRequestProperty("Content-Type", request.contentType)
            for ((key, value) in request.headers) {
                opened.setRequestProperty(key, value)
            }

            // Failures from here on also disconnect the connection
            connection = opened
            opened.outputStream.use { os ->
                os.write(request.body)
            }

            val responseCode = opened.responseCode
            // For example, 204 counts as success, while 304 or 404 go to the error branch.
            val success = responseCode in 200..299
            if (success) {
                if (config.verboseLogging()) {
                    (config.logSink as ConsoleLogSink).info(
                        "OneSignalLogHttpSender: POST ${request.url} -> $responseCode OK (${request.body.size}B)"
                    )
                }
            } else {
                // errorStream can be null, in which case the logged body is null.
                val body = opened.errorStream?.use { input ->
                    String(input.readBytes(), Charsets.UTF_8)
                }
                if (config.verboseLogging()) {
                    (config.logSink as ConsoleLogSink).warn(
                        "OneSignalLogHttpSender: POST ${request.url} -> $responseCode (ct=${request.contentType}, " +
                            "${request.body.size}B) body=${body?.let { StringHelpers.truncate(500, it) }}"
                    )
                }
            }
            result = HttpSendResult(success, responseCode)
        } catch (t: Throwable) {
            try {
                if (config.verboseLogging()) {
                    (config.logSink as ConsoleLogSink).warn(
                        "OneSignalLogHttpSender: POST ${request.url} failed: ${t::class.simpleName}: ${t.message}"
                    )
                }
                // The finally disconnects before this return, but only if the failure came after
                // the connection was assigned.
                return HttpSendResult(false, -1, t.message)
            } finally {
                connection?.disconnect()
            }
        }
        // This is reached only on the success path, because the catch always returns.
        opened.disconnect()
        return result
    }
}
