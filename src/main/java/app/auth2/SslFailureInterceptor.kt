/*
 * Passes each request through unchanged, logging SSL handshake failures as errors and rethrowing
 * them; other exceptions propagate unlogged.
 */
package app.auth2

import app.nav.Logger2
import okhttp3.Interceptor
import okhttp3.Response
import javax.net.ssl.SSLHandshakeException

class SslFailureInterceptor() : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = try {
        val request = chain.request()
        chain.proceed(request)
    } catch (t: SSLHandshakeException) {
        Logger2.logError("SSL Handshake Failure", t)
        throw t
    }
}
