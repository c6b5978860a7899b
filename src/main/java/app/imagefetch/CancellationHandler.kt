/*
 * Cancels an OkHttp call when the image pipeline requests cancellation: on the main thread the
 * cancel goes to the fetcher's cancellation executor, otherwise it runs inline.
 */
package app.imagefetch

import android.os.Looper

import com.facebook.imagepipeline.producers.BaseProducerContextCallbacks

import okhttp3.Call

public class CancellationHandler(
    public val call: Call,
    public val executor: OkHttpNetworkFetcher,
) : BaseProducerContextCallbacks() {
    override fun onCancellationRequested() {
        val flag = Looper.myLooper() == Looper.getMainLooper()
        if (!flag) {
            call.cancel()
        } else {
            executor.cancellationExecutor.execute { call.cancel() }
        }
    }
}
