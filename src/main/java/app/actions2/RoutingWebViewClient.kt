/*
 * Intercepts link navigation inside the embedded WebView and sends each clicked link to a native
 * action. It also passes page, locale and user context to the loaded page's script once the page
 * becomes visible. shouldOverrideUrlLoading builds a table of keyword-to-action closures bound to
 * the current URL, context, navigator and session. It then picks the first keyword the URL
 * contains, in a fixed order, and opens URLs that match none externally. onPageCommitVisible
 * serializes constructor values and the current locale into JSON and passes it to
 * window.mobileViewDataPass. The client shares the process-wide WebViewHolder with WebViewFactory.
 */
package app.actions2

import android.util.Log
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.account.flows.ChargeInfoResultProvider
import app.account.flows.ErrorResourceProvider
import app.account.flows.SharedSessionResultProvider
import app.account3.HomeViewModel
import app.assistant.AssistantViewModel
import app.claims.holddate.ActionSupplier
import app.home.HomeActionLambda
import app.home.LaunchOrOpenAction
import app.home.ResourceMappingLambda
import app.home.TrackNumberHandler
import app.preferences.ui.PreferencesActionHandler
import app.support.AppConfig
import app.support.ExternalLinkOpener
import app.support.LocaleConfig
import app.support.Logger2
import app.tracking.dco.TrackingDetailsViewModel
import org.json.JSONObject
import androidx.navigation.NavHostController
/**
 * Values are captured once per client, and WebViewFactory builds a new client on each invocation,
 * so firstName, trackingNumber and loggedIn reflect that moment. chatSession is untyped and is
 * inspected with is-checks to choose behavior.
 */
internal class RoutingWebViewClient(
    private val navigator: NavHostController?,
    private val chatSession: Any?,
    private val firstName: String,
    private val trackingNumber: String,
    private val pageId: String?,
    private val loggedIn: Boolean,
    private val loginState: String?,
    private val searchQuery: String
) : WebViewClient() {

    private val iobb = ""
    private val dalsaLioId = ""

    /**
     * Logs every subresource URL the page requests under a fixed tag, after the default handling.
     */
    override fun onLoadResource(view: WebView?, url: String?) {
        super.onLoadResource(view, url)
        Log.d("test-logging", url.toString())
    }

    /**
     * Runs each time a navigation's content becomes visible, so the payload goes to the page now
     * showing. It is rebuilt on every commit.
     */
    override fun onPageCommitVisible(view: WebView?, url: String?) {
        super.onPageCommitVisible(view, url)

        val webviewDataPass = JSONObject()
        // Country and language come from the locale named by AppConfig.localeName at call time, so
        // changing that setting affects the next page commit.
        val countryCode = LocaleConfig.getLocale(AppConfig.localeName).country
        val languageCode = LocaleConfig.getLocale(AppConfig.localeName).language
        webviewDataPass.put(
            "ups_page_country_code",
            countryCode
        )
        webviewDataPass.put(
            "ups_page_language_code",
            languageCode
        )
        webviewDataPass.put("ups_user_name", firstName)
        // With org.json, putting a null value removes the key instead of storing JSON null, so a
        // null pageId or loginState leaves its key out of the payload entirely.
        webviewDataPass.put("ups_page_id", pageId)
        webviewDataPass.put("ups_page_login_state", loginState)
        webviewDataPass.put("ups_iobb", iobb)
        webviewDataPass.put("ups_dalsalioId", dalsaLioId)
        webviewDataPass.put("ups_page_tracking_number", trackingNumber)
        webviewDataPass.put("ups_page_search_query", searchQuery)

        Logger2.debug(
            """Watson data: $webviewDataPass""".trimIndent()
        )
        // Escape the JSON text so it stays inside the single-quoted JavaScript string literal
        val escapedData = webviewDataPass.toString().replace("\\", "\\\\").replace("'", "\\'")
        // Backslashes must be escaped before quotes; in the reverse order the backslash added for
        // each quote would itself be doubled. Example: JSON text {"n":"it's"} becomes
        // {"n":"it\'s"}, which the single-quoted literal reads back unchanged, so
        // mobileViewDataPass receives the JSON as a string argument.
        val js = "window.mobileViewDataPass('$escapedData');"
        // A null view skips the call without error; WebLogCallback receives the script's result
        // value.
        view?.evaluateJavascript(js, WebLogCallback())
    }

    /**
     * Returning true tells the WebView not to load the URL itself. This method returns true for
     * every non-null request, so a tapped link never navigates the WebView. Each link is either
     * run as a native action, opened externally, or ignored.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // Without a view or request there is nothing to route, so false lets the WebView continue
        // with its default loading.
        view ?: return false
        request ?: return false
        val url = request.url.toString()

        val context = view.context
        // Only the preferences action uses this flag. Home and tracking-details sessions use their
        // delivery-attempt setting, and the assistant session needs both logged-in checks on its
        // appDataPref. Any other session, or null, gives false.
        val isPhysicalDigitalAssistant: Boolean = when (chatSession) {
            is HomeViewModel -> {
                chatSession.isDeliveryAttemptEnabled()
            }
            is TrackingDetailsViewModel -> {
                chatSession.isDeliveryAttemptEnabled()
            }
            is AssistantViewModel -> {
                val validation = chatSession.appDataPref
                val isLoggedInMyChoice = validation.isLoggedIn() && validation.isLoggedInMyChoice()
                isLoggedInMyChoice
            }
            else -> {
                false
            }
        }

        // All entries are created on every call, each bound to this request's URL and the view's
        // context, while the when block below invokes at most one of them. The keys are the same
        // strings the when block tests, and each branch looks up its action by that key.
        val urlMap: MutableMap<String, () -> Any?> = mutableMapOf()
        // TrackNumberHandler receives the whole request rather than its URL string.
        urlMap["trackdetails"] = TrackNumberHandler(navigator, request, trackingNumber, chatSession)
        urlMap["ordersupplies"] = SwitchableAction(0, url, context)
        urlMap["delivery_intercept"] = SharedSessionResultProvider(1, url, context)
        urlMap["ship/history"] = FromMeTabAction(loggedIn, navigator, chatSession, trackingNumber)
        urlMap["ups-my-choice"] = MeTabAction(loggedIn, navigator, chatSession, trackingNumber)
        urlMap["requester"] = ScreenActionRunner(navigator, 0)
        urlMap["preferencepage"] = PreferencesNavigationAction(
            loggedIn,
            isPhysicalDigitalAssistant,
            navigator,
            chatSession,
            trackingNumber
        )

        urlMap["cookies"] = ShowMessageAction(url, context)
        urlMap["shipping-support"] = ShowAlertAction(url, context)
        urlMap["how-to-use-infonotice"] = ShowSnackbarAction(url, context)
        urlMap["how-to-ship-package"] = ActionSupplier(navigator, chatSession)
        urlMap["ups-access-point"] = TextSelectionAction(0, navigator, chatSession)
        urlMap["privacy"] = HomeActionLambda(1, url, context)
        urlMap["quote"] = ShowDialogAction(url, context)
        urlMap["mychoicebusiness"] = AddressBookBackAction(0, url, context)
        urlMap["support/contact-us"] = ShowToastAction(url, context)
        urlMap["where-is-my-package"] = CancelAction(0, url, context)
        urlMap["upscapital"] = LaunchOrOpenAction(1, url, context)
        urlMap["understanding-tracking-status"] =
            OpenMapAction(context = context, text = url, kind = 0)
        urlMap["ups-sms-tmc"] = OpenUrlAction(url, context)
        urlMap["global"] = SessionAction(0, url, context)
        urlMap["dashboard"] = AccountNavigationAction(loggedIn, navigator, chatSession, trackingNumber)
        urlMap["pickup"] = TrackingDetailsAction(context, loggedIn, navigator, trackingNumber, chatSession)
        urlMap["dropoff"] = UniversalLocatorAction(navigator, chatSession)
        urlMap["shipment-info"] = PreferencesActionHandler(1, navigator, chatSession)
        urlMap["find-a-store"] = PelvaVikLocatorAction(navigator, chatSession)
        urlMap["/home"] = ResourceMappingLambda(1, url, context)
        urlMap["service-alerts"] = ChargeInfoResultProvider(1, url, context)
        urlMap["galberio.com/track"] = ErrorResourceProvider(1, url, context)
        urlMap["lasso"] = PasswordNavigationAction(navigator, chatSession, loggedIn)

        // Makes sure the shared holder has a WebView, creating one from this view's context if
        // WebViewFactory has not filled it yet.
        if (WebViewHolder.webView == null) {
            WebViewHolder.webView = WebView(context!!)
        }
        val webView = WebViewHolder.webView!!
        val webViewUrl = webView.url
        // Branches are tested top to bottom with case-insensitive substring matches, and the first
        // match wins, so order decides ambiguous URLs. Example: a URL ending in /global/home
        // contains both global and /home; the global test comes first, so SessionAction runs and
        // the /home action does not. Likewise, a URL containing both pickup and dropoff goes to
        // pickup.
        when {
            url.contains("delivery_intercept", true) -> {
                val func = urlMap["delivery_intercept"]
                if(func != null) {
                    func()
                    return true
                }
            }
            // trackdetails is tested before requester, so a link containing both opens tracking
            // details through TrackNumberHandler.
            url.contains("trackdetails", true) -> {
                val func = urlMap["trackdetails"]
                if(func != null) {
                    func()
                    return true
                }
            }
            url.contains("ship/history", true) -> {
                val func = urlMap["ship/history"]
                if(func != null) {
                    func()
                    return true
                }
            }
            url.contains("ups-my-choice", true) -> {
                val func = urlMap["ups-my-choice"]
                if(func != null) {
                    func()
                    return true
                }
            }
            url.contains("requester", true)
                    && !url.contains("trackdetails", true)-> {
                val func = urlMap["requester"]
                if(func != null) {
                    func()
                    return true
                }
            }
            url.contains("preferencepage", true) -> {
                val func = urlMap["preferencepage"]
                if(func != null) {
                    func()
                    return true
                }
            }
            url.contains("cookies", true) -> {
                val func = urlMap["cookies"]
                if(func != null) {
                    func()
                    return true
                }
            }
            url.contains("shipping-support", true) -> {
                val func = urlMap["shipping-support"]
                if(func != null) {
                    func()
                    return true
                }
            }
            url.contains("how-to-use-infonotice", true) -> {
                val func = urlMap["how-to-use-infonotice"]
                if(func != null) {
                    func()
                    return true
                }
            }
            url.contains("how-to-ship-package", true) -> {
                val func = urlMap["how-to-ship-package"]
                if(func != null) {
                    func()
                    return true
                }
            }
            url.contains("ups-access-point", true) -> {
                val func = urlMap["ups-access-point"]
                if(func != null) {
                    func()
                    return true
                }
            }
            url.contains("privacy", true) -> {
                val func = urlMap["privacy"]
                if(func != null) {
                    func()
                    return true
                }
            }
            url.contains("quote", true) -> {
                val func = urlMap["quote"]
                if(func != null) {
                    func()
                    return true
                }
            }
            url.contains("mychoicebusiness", true) -> {
                val func = urlMap["mychoicebusiness"]
                if(func != null) {
                    func()
                    return true
                }
            }
            url.contains("support/contact-us", true) -> {
                val func = urlMap["support/contact-us"]
                if(func != null) {
                    func()
                    return true
                }
            }
            url.contains("where-is-my-package", true) -> {
                val func = urlMap["where-is-my-package"]
                if(func != null) {
                    func()
                    return true
                }
            }
            url.contains("upscapital", true) -> {
                val func = urlMap["upscapital"]
                if(func != null) {
                    func()
                    return true
                }
            }
            url.contains("understanding-tracking-status", true) -> {
                val func = urlMap["understanding-tracking-status"]
                if(func != null) {
                    func()
                    return true
                }
            }
            url.contains("ups-sms-tmc", true) -> {
                val func = urlMap["ups-sms-tmc"]
                if(func != null) {
                    func()
                    return true
                }
            }
            url.contains("global", true) -> {
                val func = urlMap["global"]
                if(func != null) {
                    func()
                    return true
                }
            }
            url.contains("dashboard", true) -> {
                val func = urlMap["dashboard"]
                if(func != null) {
                    func()
                    return true
                }
            }
            url.contains("pickup", true) -> {
                val func = urlMap["pickup"]
                if(func != null) {
                    func()
                    return true
                }
            }
            url.contains("dropoff", true) -> {
                val func = urlMap["dropoff"]
                if(func != null) {
                    func()
                    return true
                }
            }
            url.contains("ordersupplies", true) -> {
                val func = urlMap["ordersupplies"]
                if(func != null) {
                    func()
                    return true
                }
            }
            url.contains("shipment-info", true) -> {
                val func = urlMap["shipment-info"]
                if(func != null) {
                    func()
                    return true
                }
            }
            url.contains("find-a-store", true) -> {
                val func = urlMap["find-a-store"]
                if(func != null) {
                    func()
                    return true
                }
            }
            url.contains("/home", true) -> {
                val func = urlMap["/home"]
                if(func != null) {
                    func()
                    return true
                }
            }
            url.contains("service-alerts", true) -> {
                val func = urlMap["service-alerts"]
                if(func != null) {
                    func()
                    return true
                }
            }
            url.contains("galberio.com/track", true) -> {
                val func = urlMap["galberio.com/track"]
                if(func != null) {
                    func()
                    return true
                }
            }
            // lasso is tested near the end, so a URL that also contains an earlier keyword, such
            // as dashboard or privacy, goes to that action instead of PasswordNavigationAction.
            url.contains("lasso", true) -> {
                if(!url.contains("ordersupplies", true) && !url.contains("mychoicebusiness", true)) {
                    val func = urlMap["lasso"]
                    if(func != null) {
                        func()
                        return true
                    }
                }
            }
            // Matched before the catch-all, so these asset links are neither opened externally nor
            // loaded, since the method still returns true.
            url.contains("appassets/digital-assistant", true) -> {
                // Digital assistant asset links are not opened externally
            }
            // Catch-all for any URL that matched no keyword: the link leaves the app through
            // ExternalLinkOpener. An empty URL matches nothing and is neither opened nor loaded.
            url.isNotEmpty() -> {
                ExternalLinkOpener.open(context, url)
            }
        }


        // Reached after the two catch-all branches, or when no branch matches, as with an empty
        // URL; in each case the WebView is told the load was handled.
        return true
    }
}
