/*
 * Executes one HTTP request described by a URL and RequestOptions, waits for the response through
 * RequestTracing, and returns its status code, body stream and headers as a ServerResponse. GET
 * sends string parameters in the query string. Other methods send the whole parameter map
 * serialized as a JSON body.
 */
package app.http

import As.f_2
import okhttp.tracing.RequestTracing
import ic.Gson
import java.io.IOException
import java.util.concurrent.TimeUnit
import zs.A_2
import zs.D_2
import zs.Headers
import zs.Request
import zs.v_2

internal class ApiClient(private val gson: Gson = com.auth0.android.request.internal.i_2.a) : HttpExecutor {
    private val headers = emptyMap<String, String>()
    private val client: A_2

    init {
        val builder = A_2.a_2()
        builder.b(10, TimeUnit.SECONDS)
        builder.c(10, TimeUnit.SECONDS)
        client = A_2(builder)
    }

    @Throws(IllegalArgumentException::class, IOException::class)
    override fun execute(url: String, options: RequestOptions): ServerResponse {
        val urlParser = v_2.a_2()
        urlParser.e(url, null)
        val urlBuilder: v_2.a_2 = urlParser.c().f()

        val requestBuilder = Request.Builder()
        val method = options.method
        val body = options.parameters

        if (method is HttpMethod.Get) {
            val its: MutableIterator<*> = body.entries.iterator()
            while (its.hasNext()) {
                val pair = its.next() as Map.Entry<String, *>
                // Only String values become query parameters and others are skipped, so {q=box,
                // n=3} yields just q=box.
                if(pair.value is String) {
                    urlBuilder.b(pair.key, pair.value as String)
                }
            }

            requestBuilder.e(method.toString(), null)
        } else {
            // Non-GET requests always carry a body, even when parameters is empty.
            val reqBody = gson.j(body)
            requestBuilder.e(
                method.toString(),
                D_2.a_2.b(
                    reqBody,
                    JSON_MEDIA_TYPE
                )
            )
        }

        // On a duplicate header name the per-request value overrides the instance default, because
        // the right-hand map wins in a Kotlin map plus.
        val combinedHeaders = Headers.b_2.a(headers + options.headers)
        requestBuilder.a = urlBuilder.c()
        requestBuilder.d(combinedHeaders)

        val httpRequest = Request(requestBuilder)
        val call = client.a(httpRequest)
        val response = RequestTracing.traceExecute(call)

        val statusCode = response.d
        val inputStream = response.g!!.source().i()
        val headers = response.f.j()

        return ServerResponse(statusCode, inputStream, headers)
    }

    companion object {
        private val JSON_MEDIA_TYPE = f_2.a("application/json; charset=utf-8")
    }
}
