/*
 * When a WebView page reports full progress, waits two seconds on a new single-thread scheduler.
 * It then clears the shared loading flag and sets the hosting activity's orientation to
 * unspecified, which releases any lock.
 */
package app.login

import android.content.Context
import android.content.pm.ActivityInfo
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import app.session4.findActivity as getActivity
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class ProgressChromeClient(
    val isLoading: MutableState<Boolean>,
    val context: Context,
) : WebChromeClient() {

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        // Keeps the loading overlay up for a moment after the page has finished loading.
        if (newProgress == 100) {
            // Each progress report of 100 creates its own executor and task. Calling shutdown
            // right after schedule still lets the delayed task run under the default policy, and
            // the thread ends afterwards.
            val executor = Executors.newSingleThreadScheduledExecutor()
            executor.schedule(Runnable {
                isLoading.value = false
                context.getActivity()?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            }, 2L, TimeUnit.SECONDS)
            executor.shutdown()
        }
    }
}
