/*
 * Single-call HTTP contract implemented by ApiClient; may throw IOException.
 */
package app.http

import java.io.IOException

internal interface HttpExecutor {
    @Throws(IOException::class)
    fun execute(url: String, options: RequestOptions): ServerResponse
}
