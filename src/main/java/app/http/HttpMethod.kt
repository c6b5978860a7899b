/*
 * Closed set of request verbs; toString gives the uppercase name that ApiClient passes when
 * building each request.
 */
package app.http

internal sealed class HttpMethod {
    object Get : HttpMethod()
    object Post : HttpMethod()
    object Patch : HttpMethod()
    object Delete : HttpMethod()

    override fun toString(): String {
        return when (this) {
            Get -> "GET"
            Post -> "POST"
            Patch -> "PATCH"
            Delete -> "DELETE"
        }
    }
}
