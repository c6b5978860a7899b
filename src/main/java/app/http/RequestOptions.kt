/*
 * Per-request method plus mutable parameters and headers, filled before execute.
 */
package app.http

internal class RequestOptions(internal val method: HttpMethod) {
    val parameters = mutableMapOf<String, Any>()
    val headers = mutableMapOf<String, String>()
}
