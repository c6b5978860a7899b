/*
 * Builds a bodiless GET request whose URL follows the same pattern as the event request: the
 * session base URL, the shared RequestParams parameters, optional config code, reason and status
 * parameters, and the query checksum last.
 */
package analytics.request

import app.remoteconfig.ConfigContext
import okhttp3.HttpUrl
import okhttp3.Request
class GetRequestBuilder {
    fun buildGetRequest(config: ConfigContext): Request {
        val sessionInfo = config.sessionInfo
        val urlRoot = sessionInfo.url
        val urlParser = HttpUrl.Builder()
        urlParser.parse(urlRoot, null)
        val urlBuilder = urlParser.build().newBuilder()
        RequestParams.addCommonParams(urlBuilder, sessionInfo, config.agentState.info.time)

        // Add config params if provided
        config.configInfo?.let { c ->
            urlBuilder.addQueryParameter("rc", c.code.toString())
            // "rr" is added only with "rc" and only when a reason exists.
            c.reason?.let { urlBuilder.addQueryParameter("rr", it) }
        }
        config.responseCode?.let { r -> urlBuilder.addQueryParameter("si", r.toInt().toString()) }

        // This stays the final URL step so the checksum covers every parameter above.
        val finalUrl = RequestParams.addChecksum(urlBuilder)

        val requestBuilder = Request.Builder()
        // A null body is what GET requires.
        requestBuilder.method("GET", null)
        requestBuilder.url = finalUrl
        return Request(requestBuilder)
    }
}
