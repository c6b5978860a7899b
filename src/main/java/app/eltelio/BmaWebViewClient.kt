package app.eltelio

import android.graphics.Bitmap
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.di.LogHelper
import app.garbetor.GarbeTorState

/**
 * The account-maintenance page's client: each page that starts loading shows the loading dialog
 * (the chrome client hides it once the page is loaded), whether the page has cookies is logged,
 * and the page's return to the app (the ppccallback that the shared session request names as its
 * returnTo) closes the web view.
 */
class BmaWebViewClient(
    private val cookieManager: CookieManager,
    private val isLoading: MutableState<Boolean>,
    private val viewModel: GarbeTorState,
    private val navController: NavController,
) : WebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        isLoading.value = true
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // Only whether cookies exist is logged, never their values.
        LogHelper.logMessage(
            "BMA Cookies: ",
            if (cookieManager.getCookie(url).isNullOrEmpty()) "none" else "present",
        )
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val url = request?.url?.toString() ?: return false
        if (url.startsWith("shipapp://ppccallback")) {
            isLoading.value = false
            navController.popBackStack()
            return true
        }
        return false
    }
}
