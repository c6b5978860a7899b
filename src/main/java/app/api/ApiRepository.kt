/*
 * Contract for suspending HTTP calls that take a path or full URL plus headers and return the
 * response body as a string, raising ApiError on failure.
 */
package app.api

interface ApiRepository {
    @Throws(ApiError::class)
    suspend fun postJson(path: String, body: String, customHeaders: Map<String, String>): String
    @Throws(ApiError::class)
    suspend fun getJson(fullUrl: String, headers: Map<String, String>): String
    @Throws(ApiError::class)
    suspend fun getText(fullUrl: String, headers: Map<String, String>): String
    @Throws(ApiError::class)
    suspend fun putJson(path: String, body: String, customHeaders: Map<String, String>): String
}
