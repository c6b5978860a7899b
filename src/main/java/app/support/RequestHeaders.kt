package app.support

import java.util.LinkedHashMap
import java.util.UUID

/**
 * Shared HTTP request header builders.
 */
object RequestHeaders {

    /**
     * Standard auth headers for API requests.
     *
     * Headers included:
     * - Authorization: the auth token as given
     * - Accept: any type
     * - Content-Type: application/json
     * - transactionSrc: MOBILE
     * - transId: generated unique ID
     * - locale: from AppConfig
     */
    fun buildAuthHeaders(authToken: String): LinkedHashMap<String, String> {
        val headers = LinkedHashMap<String, String>()
        headers["Authorization"] = authToken
        headers["Accept"] = "*/*"
        headers["Content-Type"] = "application/json"
        headers["transactionSrc"] = "MOBILE"
        // A new random ID per call, so each header map carries a distinct transId.
        headers["transId"] = UUID.randomUUID().toString()
        // locale is read from AppConfig at call time, not cached.
        headers["locale"] = AppConfig.locale
        return headers
    }
}
