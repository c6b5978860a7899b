/*
 * Status, body stream and headers of a response; isJson matches Content-Type case-insensitively
 * and is false when that header is absent.
 */
package app.http

import java.io.InputStream
import java.util.Locale
import java.util.TreeMap

internal data class ServerResponse(
    internal val statusCode: Int,
    internal val body: InputStream,
    internal val headers: TreeMap<String, List<String>>
) {

    val isJson: Boolean
        get() = headers
            .mapKeys { it.key.lowercase(Locale.getDefault()) }["content-type"]
            ?.any { it.contains("application/json", true) } ?: false
}
