package app.lifecycle

import android.webkit.WebView
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import pellarel.PellaRelState

/**
 * The SPA web view's update: while the page is to be shown, it loads the single-page application
 * URL that the SPA init answered, once; the web view stays in [webViewRef].
 */
class LoadingListener(
    private val webViewRef: Ref.ObjectRef<WebView>,
    private val pellaRel: PellaRelState,
    private val isLoading: MutableState<Boolean>,
) : (WebView) -> Unit {
    override fun invoke(webView: WebView) {
        webViewRef.element = webView
        val url = pellaRel.spaInitializationState.value.initResponse?.singlePageApplicationUrl
        if (isLoading.value && !url.isNullOrEmpty() && webView.url != url) {
            webView.loadUrl(url)
        }
    }
}
