/*
 * Receives OkHttp's result for an image fetch and passes it to the pipeline consumer. Both paths
 * trace the result, and success also stamps the response time. Error codes, missing bodies, thrown
 * exceptions and failures all go to OkHttpNetworkFetcher.handleException. Otherwise the body
 * stream goes to the consumer together with its length.
 */
package app.imagefetch

import android.os.SystemClock

import com.facebook.imagepipeline.common.BytesRange
import com.facebook.imagepipeline.producers.NetworkFetcher

import java.io.IOException

import okhttp.tracing.RequestTracing

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

public class FetchCallback(
    public val timing: OkHttpNetworkFetcher.OkHttpNetworkFetchState,
    public val handler: OkHttpNetworkFetcher,
    public val consumer: NetworkFetcher.Callback,
) : Callback {
    override fun onResponse(call: Call, response: Response) {
        RequestTracing.traceResponse(call, response)
        try {
            timing.responseTime = SystemClock.elapsedRealtime()
            val body = response.body
            if (body != null) {
                // use closes the body when the block ends, after consumer.onResponse has returned
                // or thrown.
                body.use {
                    try {
                        if (!response.isSuccessful) {
                            // The TraceException cause records the point where this failure was
                            // raised.
                            OkHttpNetworkFetcher.handleException(
                                handler, call, IOException("Unexpected HTTP code $response", TraceException()), consumer
                            )
                        } else {
                            val range = BytesRange.fromContentRangeHeader(response.headers["Content-Range"])
                            // The range is recorded only when it differs from 0..Int.MAX_VALUE, so
                            // a full-range header leaves the state unchanged.
                            if (range != null && (range.from != 0 || range.to != Int.MAX_VALUE)) {
                                timing.responseBytesRange = range
                                timing.onNewResultStatusFlags = 8
                            }
                            // contentLength reports -1 when the length is unknown, and the
                            // consumer then receives 0.
                            val length = if (body.contentLength() < 0L) 0 else body.contentLength().toInt()
                            consumer.onResponse(body.source().inputStream(), length)
                        }
                    } catch (e: Exception) {
                        OkHttpNetworkFetcher.handleException(handler, call, e, consumer)
                    }
                }
            } else {
                OkHttpNetworkFetcher.handleException(
                    handler, call, IOException("Response body null: $response", TraceException()), consumer
                )
            }
        } finally {
            RequestTracing.tag
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        RequestTracing.traceFailure(call, e)
        try {
            OkHttpNetworkFetcher.handleException(handler, call, e, consumer)
        } finally {
            RequestTracing.tag
        }
    }
}
