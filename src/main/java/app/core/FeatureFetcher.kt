/*
 * Checks the app id and SDK version, builds an encoded request path from them, and fetches it over
 * HTTP. The result is a JsonFetchResult: either success with the parsed features, or a failure
 * that carries an error type and, once a response exists, its status code and a short preview of
 * the body.
 */
package app.core

// Fetches and parses the SDK feature configuration of an app for a platform and SDK version.
class FeatureFetcher(
    private val http: HttpClient,
) {
    suspend fun fetchFeatures(appId: String, platform: String, sdkVersion: String): JsonFetchResult {
        val id = appId.trim()
        // Ids with '/', '?' or '#' are rejected because they would split the path or start a query
        // or fragment.
        if (id.isEmpty() || id.any { it == '/' || it == '?' || it == '#' }) {
            return JsonFetchResult.failure(ErrorType.INVALID_APP_ID)
        }
        if (!FeatureUrls.SDK_VERSION_PATTERN.matches(sdkVersion)) {
            return JsonFetchResult.failure(ErrorType.INVALID_SDK_VERSION)
        }
        val path = buildString {
            append("apps/").append(FeatureUrls.encode(id))
            append("/sdk/features/").append(FeatureUrls.encode(platform))
            append('/').append(FeatureUrls.encode(sdkVersion))
        }
        val response = http.fetch(path)
        val body = response.body
        // A 304 status passes this check together with 200 to 202, but the blank-body check below
        // still rejects a 304 that has no body.
        if (response.statusCode !in 200..202 && response.statusCode != 304) {
            return JsonFetchResult.failure(ErrorType.NON_SUCCESS_HTTP, response.statusCode, preview(body))
        }
        if (body.isNullOrBlank())
            return JsonFetchResult.failure(ErrorType.EMPTY_BODY, response.statusCode, preview(body))
        // A parse exception and a parsed root that is not an object both end in INVALID_JSON.
        val features = try {
            (JSON.parse(body) as? JsonObject)?.let { parseFeatures(it) }
        } catch (e: Throwable) { null }
            ?: return JsonFetchResult.failure(ErrorType.INVALID_JSON, response.statusCode, preview(body))
        return JsonFetchResult(
            success = true,
            data = features,
        )
    }

    companion object {
        fun preview(body: String?): String {
            if (body.isNullOrEmpty()) return "<empty>"
            val compact = body.replace('\n', ' ').replace('\r', ' ')
            // For example, a 250-character body becomes its first 200 characters plus an ellipsis,
            // 201 characters in total.
            return if (compact.length > 200) compact.take(200) + "\u2026" else compact
        }
    }
}
