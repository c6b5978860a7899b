/*
 * Supplies the embedded WebView for a given context, reusing the single instance in WebViewHolder
 * and creating it on first use. Each invocation reapplies script and display settings and installs
 * a RoutingWebViewClient. That client's user name, tracking number and login flag are read from
 * the concrete session type. Each invocation also syncs a dark-mode marker in the user agent with
 * the current night mode and exposes the session object to page script. Because the instance is
 * shared, the latest invocation's client and interface replace earlier ones.
 */
package app.actions2

import android.content.Context
import android.webkit.WebSettings
import android.webkit.WebView
import app.account3.HomeViewModel
import app.assistant.AssistantViewModel
import app.support.StringListUtils
import app.tracking.dco.TrackingDetailsViewModel
import com.galberio.mobile.android.chat.virtualassistant.presentation.ScreenViewTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.navigation.NavHostController
internal class WebViewFactory(
    private val scope: CoroutineScope,
    private val chatSession: Any?,
    private val navigator: NavHostController,
    private val pageId: String,
    private val loginState: String,
    private val searchQuery: String,
): (Context) -> WebView {

    /**
     * The context is used only to create the WebView the first time and to read the night mode;
     * later calls return the instance built from the first context.
     */
    override fun invoke(context: Context): WebView {
        if (WebViewHolder.webView == null) {
            WebViewHolder.webView = WebView(context)
        }
        return WebViewHolder.webView!!.also { webView ->

            scope.launch {
                ScreenViewTracker(chatSession)
            }
            with(webView.settings) {
                // JavaScript must be on for the Android interface added below and for the
                // mobileViewDataPass call made by RoutingWebViewClient.
                javaScriptEnabled = true

                domStorageEnabled = true
                loadWithOverviewMode = true
                useWideViewPort = true
                setSupportZoom(true)
                cacheMode = WebSettings.LOAD_DEFAULT
            }

            if (chatSession is TrackingDetailsViewModel) {
                chatSession.repository.getTrackingCarrier()
            }

            // With no else branch, a session of any other type, or null, leaves whatever client
            // the shared WebView already had.
            when(chatSession) {
                is HomeViewModel -> {
                    val firstName = StringListUtils.firstToken(chatSession.getProfileNameText())
                    val trackingNumber = ""
                    val loggedIn = chatSession.appDataPref.isUserLoggedIn()
                    webView.webViewClient = RoutingWebViewClient(
                        navigator,
                        chatSession,
                        firstName,
                        trackingNumber,
                        pageId,
                        loggedIn,
                        loginState,
                        searchQuery
                    )
                }
                is TrackingDetailsViewModel -> {
                    chatSession.loadProfileName()
                    val firstName = StringListUtils.firstToken(chatSession.statusMessage.value)
                    // Only the tracking-details session supplies a tracking number; the home and
                    // assistant branches pass an empty one.
                    val trackingNumber = chatSession.repository.getTrackingCarrier()
                    val loggedIn = chatSession.repository.isUserLoggedIn()
                    webView.webViewClient = RoutingWebViewClient(
                        navigator,
                        chatSession,
                        firstName,
                        trackingNumber,
                        pageId,
                        loggedIn,
                        loginState,
                        searchQuery
                    )
                }

                is AssistantViewModel -> {
                    val firstName = StringListUtils.firstToken(chatSession.resolveDisplayName())
                    val trackingNumber = ""
                    val loggedIn = chatSession.appDataPref.isLoggedIn()
                    webView.webViewClient = RoutingWebViewClient(
                        navigator,
                        chatSession,
                        firstName,
                        trackingNumber,
                        pageId,
                        loggedIn,
                        loginState,
                        searchQuery
                    )
                }
            }
            val currentNightMode = context.resources.configuration.uiMode and
                    android.content.res.Configuration.UI_MODE_NIGHT_MASK

            if (currentNightMode == android.content.res.Configuration.UI_MODE_NIGHT_YES) {
                // Removing the marker before appending keeps it present exactly once, however many
                // times the factory runs; a user agent already ending in AndroidDarkMode stays
                // unchanged.
                webView.settings.userAgentString = webView.settings.userAgentString.replace(" AndroidDarkMode", "") + " AndroidDarkMode"
            } else {
                if(webView.settings.userAgentString.contains(" AndroidDarkMode")) {
                    webView.settings.userAgentString = webView.settings.userAgentString!!.replace(" AndroidDarkMode", "")
                }
            }
            if(chatSession != null) {
                // Page script reaches the session object as window.Android; on the platform only
                // methods annotated with @JavascriptInterface are callable from the page.
                webView.addJavascriptInterface(chatSession, "Android")
            }

        }
    }
}
