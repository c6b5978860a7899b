/*
 * Builds a POST request that carries a gzip-compressed event payload. The raw body text is
 * compressed first. The URL is then assembled from the session's base URL, the shared
 * RequestParams parameters, event-specific parameters and any config status parameters.
 * RequestParams.addChecksum runs last so that its query checksum covers every parameter added
 * before it. The compressed bytes become an octet-stream body, sent with an accept-encoding
 * header.
 */
package analytics.request

import app.remoteconfig.ConfigBody
import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.Request
import httpinternal.ByteArrayRequestBody
import httpinternal.MediaTypes
import httpinternal.Util
import java.io.ByteArrayOutputStream
import java.util.zip.CRC32
import java.util.zip.GZIPOutputStream
import timing.TimeSource

class EventRequestBuilder(
    private val clock: TimeSource
) {
    fun buildEventRequest(config: ConfigBody): Request {
        val sessionInfo = config.sessionInfo
        val rawPayload = config.body

        // GZIP payload
        val bos = ByteArrayOutputStream()
        // The use block closes the writer chain, which finishes the GZIP stream and writes its
        // trailer into bos; reading bos before the block ends would give a truncated archive.
        GZIPOutputStream(bos).bufferedWriter(Charsets.UTF_8).use { it.write(rawPayload) }
        val gzipped = bos.toByteArray()

        // URL with query params
        val urlRoot = sessionInfo.url
        val urlParser = HttpUrl.Builder()
        // Parsing into a fresh builder and then calling build().newBuilder() gives a builder
        // seeded with the base URL, to which query parameters are appended in call order.
        urlParser.parse(urlRoot, null)
        val urlBuilder = urlParser.build().newBuilder()
        RequestParams.addCommonParams(urlBuilder, sessionInfo, config.agentState.info.time)

        // "pr" is sent only when config.enabled is true; otherwise the parameter is left out
        // entirely rather than sent empty.
        val createReq = if (config.enabled) "high" else null
        urlBuilder.addQueryParameter("cy", "event")
        createReq?.let { urlBuilder.addQueryParameter("pr", it) }

        // bc checksum of gzipped body
        val bc = CRC32().apply { update(gzipped) }.value.toString()
        urlBuilder.addQueryParameter("bc", bc)
        urlBuilder.addQueryParameter("co", "gzip")
        // A clock result that is not a Number makes this cast throw ClassCastException.
        urlBuilder.addQueryParameter("st", (clock.invoke() as Number).toLong().toString())

        // Add config params if provided
        config.settings?.let { c ->
            urlBuilder.addQueryParameter("rc", c.code.toString())
            // "rr" is only reachable inside the settings block, so it never appears without "rc".
            c.reason?.let { urlBuilder.addQueryParameter("rr", it) }
        }
        config.statusCode?.let { r -> urlBuilder.addQueryParameter("si", r.toInt().toString()) }

        // This must follow every addQueryParameter call, because parameters added after it would
        // not be covered by "qc".
        val finalUrl = RequestParams.addChecksum(urlBuilder)

        val mediaType = MediaTypes.toMediaType("application/octet-stream")
        val length = gzipped.size
        // With offset 0 and a count equal to the array size, this check always passes.
        Util.checkOffsetAndCount(gzipped.size, 0, length)
        val body = ByteArrayRequestBody(length, mediaType, gzipped)
        val headersBuilder = Headers.Builder()
        headersBuilder.add("accept-encoding", "gzip")
        val requestBuilder = Request.Builder()
        requestBuilder.method("POST", body)
        requestBuilder.headers(headersBuilder.build())
        requestBuilder.url = finalUrl

        return Request(requestBuilder)
    }

}
