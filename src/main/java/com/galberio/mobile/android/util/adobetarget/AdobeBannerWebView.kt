/*
 * Shows a web page from a navigation argument inside a themed screen, after preparing WebView
 * cookies, and reacts to custom-scheme URLs the page navigates to. The screen calls
 * homeViewModel.fetchImsCookie once. When ImsCookieAPIState sees sharedSessionStateCopy reach
 * success or error, it sets initialLoading, and only then does LoadWebview build the WebView.
 * While waiting, and during page loads, a progress dialog that cannot be dismissed is shown with
 * the orientation locked; the chrome client hides it two seconds after progress reaches 100. The
 * WebView client records each intercepted URL in hasNavigatedURL, turns account-lite callbacks
 * into an AccountLiteResult plus navigation, and calls getSharedSession for shipper-account pages.
 * GetSharedSessionResponseAPIState watches deliveryStateCopy and turns its outcome into a
 * confirmation screen or a pop, and the remaining private functions send analytics events.
 */
package com.galberio.mobile.android.util.adobetarget

import accountlite.AccountLiteResult
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ActivityInfo
import android.util.Log
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import coil3.compose.k_2
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.R
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.Destination
import com.galberio.mobile.android.navigation.destination.HomeDestination
import app.support.ActionIds
import app.support.Analytics
import app.support.AnalyticsMapper
import app.support.AppConfig
import app.support.Logger2
import app.support.accessibilityText
import app.ui.ShipperDetailsSection
import app.ui.ThemedScaffoldHelper
import analytics2.AnalyticsEvent
import app.session4.findActivity
import app.checkout3.RequestHeaders
import app.account3.HomeViewModel
import io.TrackingIds
import java.net.URLDecoder
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import app.di.LogHelper
import app.nav.Logger2 as UserActionMonitor
import org.json.JSONObject
import ims.SharedSessionHolder
import ims.StartupModelHolder
import app.screen.compose.DataState
import app.screen.compose.DataStateHandler
import app.ui.theme2.AppColors
import tracking.AnalyticsTracker
import tracking.EventTracker
import app.util.StringChecks

/**
 * Entry composable for the route. The two states created here are shared by the children:
 * initialLoading is written by ImsCookieAPIState and read by LoadWebview, and hasNavigatedURL is
 * written by the WebView client and read by the shared-session error handler.
 */
@Composable
fun AdobeBannerWebView(
    homeViewModel: HomeViewModel,
    context: Context,
    navController: NavHostController,
    entry: NavBackStackEntry
) {
    // toRoute rebuilds the typed destination, with its link, login flag and type, from the back
    // stack entry's arguments.
    val navData = entry.toRoute<Destination.AdobeBannerWebView>()

    val initialLoading = remember { mutableStateOf(false) }
    val hasNavigatedURL = remember { mutableStateOf("") }
    ThemedScaffoldHelper.showThemedScaffold(
        toolBar = {
            TitleDayToolBar(
                navController,
                homeViewModel
            )
        },
        content = { innerPadding ->
            Column(
                modifier = k_2.c(Modifier).padding(innerPadding)
            ) {
                // Without a link, no WebView and no progress dialog are composed, but the cookie
                // fetch and both state handlers below still run.
                if (StringChecks.isPresent(navData.webViewLink)) {
                    LoadWebview(navData, navController, initialLoading, homeViewModel, hasNavigatedURL)
                }
                ImsCookieAPIState(homeViewModel, initialLoading)
                GetSharedSessionResponseAPIState(
                    homeViewModel = homeViewModel,
                    navController = navController,
                    navData = navData,
                    hasNavigatedURL = hasNavigatedURL
                )
                // Keyed on Unit, so the fetch starts once when this content enters composition,
                // not on every recomposition.
                LaunchedEffect(Unit) {
                    homeViewModel.fetchImsCookie()
                }
            }
        }
    )
}

/**
 * Full-screen white loading dialog that neither back press nor outside taps can dismiss, so it
 * goes away only when the caller stops composing it; onDismiss is only passed through to
 * onDismissRequest.
 */
@Composable
fun AdobeProgressDialog(
    onDismiss: () -> Unit
) {
    val loadingDialogCntDesc = accessibilityText(stringResource(R.string.loading))
    val dialogProperties = DialogProperties(
        dismissOnBackPress = false, dismissOnClickOutside = false, usePlatformDefaultWidth = false
    )
    Dialog(
        onDismissRequest = { onDismiss() },
        properties = dialogProperties
    ) {
        Column(
            modifier = Modifier
                .semantics {
                    contentDescription = loadingDialogCntDesc
                }
                .padding(
                    top = dimensionResource(id = R.dimen.margin_medium)
                )
                .background(Color.White, RectangleShape)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CircularProgressIndicator(
                modifier = Modifier
                    .semantics {
                        // A polite live region lets accessibility services announce the loading
                        // text without interrupting speech already in progress.
                        liveRegion = LiveRegionMode.Polite
                        contentDescription = loadingDialogCntDesc
                    }
                    .testTag(stringResource(2131826265, stringResource(2131823737))),
                color = AppColors.ULTIMATE_BROWN
            )
        }
    }
}

@Composable
fun GetSharedSessionResponseAPIState(
    homeViewModel: HomeViewModel,
    navController: NavHostController,
    navData: Destination.AdobeBannerWebView,
    hasNavigatedURL: MutableState<String>
) {
    // The data of the delivery state carries the dataState that picks the branch below; it is read
    // again on every recomposition.
    val sharedSessionList = homeViewModel.deliveryStateCopy.value.data

    DataStateHandler.Render(
        sharedSessionList.dataState,
        onLoading = {
        },
        onSuccess = {
            val urlLower = (navData.webViewLink ?: "").lowercase()
            Logger2.debug("CustomWebView" + sharedSessionList.dataState)
            if (sharedSessionList.dataState == DataState.SUCCESS) {
                // The confirmation is chosen from the original link, not from the last intercepted
                // URL. For example, a link containing doapp/SignupOpenAccount?loc= (compared in
                // lower case) leads to isAccountLink = false, doapp/AddExistingAccount?loc= leads
                // to true, and any other link does nothing.
                when {
                    urlLower.contains("doapp/signupopenaccount?loc=".lowercase()) -> {
                        // Runs once while this branch stays composed; the web view screen is
                        // popped before the confirmation is pushed, so going back from the
                        // confirmation skips it.
                        LaunchedEffect(Unit) {
                            trackValroRenCreateSuccessView(homeViewModel.userDataCopy.value)
                            navController.popBackStack()
                            navController.navigate(Destination.NavigateToValroRenConfirmation(
                                isAccountLink = false,
                                userName = homeViewModel.userDataCopy.value.profileName
                            ))
                        }
                    }
                    urlLower.contains("doapp/addexistingaccount?loc=".lowercase()) -> {
                        LaunchedEffect(Unit) {
                            trackValroRenLinkSuccessView(homeViewModel.userDataCopy.value)
                            navController.popBackStack()
                            navController.navigate(Destination.NavigateToValroRenConfirmation(
                                isAccountLink = true,
                                userName = homeViewModel.userDataCopy.value.profileName
                            ))
                        }
                    }
                }
            }
        },
        onError = {
            val urlLower = hasNavigatedURL.value.lowercase()
            val isValroRenUrl = urlLower.equals("exampleapp://valroren")
            Logger2.debug("CustomWebView" + sharedSessionList.dataState + hasNavigatedURL)
            if (isValroRenUrl) {
                LaunchedEffect(Unit) {
                    navController.popBackStack()
                }
            }
        }
    )
}

@Composable
fun ImsCookieAPIState(homeViewModel: HomeViewModel, initialLoading: MutableState<Boolean>) {
    val addressState = homeViewModel.sharedSessionStateCopy.value.data
    DataStateHandler.Render(
        addressState.dataState,
        onLoading = {
        },
        onSuccess = {
            initialLoading.value = true
            homeViewModel.dcoState.value = homeViewModel.dcoStateCopy.value.copy(data = StartupModelHolder(0))
            homeViewModel.sharedSessionState.value = homeViewModel.sharedSessionStateCopy.value.copy(data = SharedSessionHolder())
        },
        onError = {
            initialLoading.value = true
            homeViewModel.dcoState.value = homeViewModel.dcoStateCopy.value.copy(data = StartupModelHolder(0))
            homeViewModel.sharedSessionState.value = homeViewModel.sharedSessionStateCopy.value.copy(data = SharedSessionHolder())
        })
}

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun LoadWebview(
    navData: Destination.AdobeBannerWebView,
    navController: NavHostController,
    initialLoading: MutableState<Boolean>,
    homeViewModel: HomeViewModel,
    hasNavigatedURL: MutableState<String>
) {
    // rememberSaveable keeps the dialog flag across configuration changes; it starts true, so the
    // dialog covers both the wait for initialLoading and the first page load.
    val progressDialogVisible = rememberSaveable { mutableStateOf(true) }
    // This is a plain local, not remembered: it is null at each recomposition until the factory or
    // update callback assigns it, and BackHandler reads it through the captured variable.
    var webView: WebView? = null
    val context = LocalContext.current
    if (!initialLoading.value) {
        // Keep the current orientation while the progress dialog is shown
        LaunchedEffect(Unit) {
            // The lock is applied once, when this branch first composes; the chrome client
            // releases it after loading reaches 100.
            if (progressDialogVisible.value) {
                context.findActivity()?.apply {
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
                }
            }
        }
    } else {
        // webViewLink is nullable; toString turns null into the text "null" rather than failing.
        val url = navData.webViewLink.toString()
        Logger2.debug("CustomWebView Url: $url")
        AndroidView(
            modifier = Modifier
                .fillMaxSize(),
            factory = { context ->
                WebView(context).apply {
                    // CookieManager is a process-wide singleton, so the changes below apply to
                    // every WebView in the app.
                    val cookieManager = CookieManager.getInstance()
                    cookieManager.setAcceptCookie(true)
                    cookieManager.setAcceptThirdPartyCookies(this, true)
                    val ims = cookieManager.getCookie(AppConfig.COOKIE_URL)
                    // If any cookie exists for COOKIE_URL, every stored cookie is cleared, not
                    // only that URL's; passing null skips the completion callback.
                    if (ims != null) {
                        cookieManager.removeAllCookies(null)
                    }
                    // The logged-in cookie is added only when navData.isLoggedIn is set, while the
                    // session cookie is set in both cases; flush then writes them to persistent
                    // storage.
                    if (navData.isLoggedIn)
                        cookieManager.setCookie(AppConfig.COOKIE_URL, AppConfig.LOGGED_IN_COOKIE)
                    cookieManager.setCookie(AppConfig.COOKIE_URL, AppConfig.SESSION_COOKIE)
                    cookieManager.flush()
                    // Both clients share progressDialogVisible: the WebView client shows the
                    // dialog again for ordinary navigations, and the chrome client hides it after
                    // loading.
                    this.webViewClient = customWebViewClient(cookieManager, context, navController,
                        progressDialogVisible, homeViewModel, navData, hasNavigatedURL)
                    this.webChromeClient = customWebChromeClient(progressDialogVisible, context)
                    // JavaScript and DOM storage are enabled for the page's scripts, and overview
                    // mode with a wide viewport scales the page to the screen width.
                    settings.javaScriptEnabled = true
                    settings.domStorageEnabled = true
                    settings.loadWithOverviewMode = true
                    settings.useWideViewPort = true
                    settings.setSupportZoom(true)
                    settings.cacheMode = WebSettings.LOAD_DEFAULT
                    this.loadUrl(url)
                    webView = this
                    Log.d("AppLogger AdobeBannerWebView", this.settings?.userAgentString.toString())
                }
            },
            update = { webView = it }
        )
        // The system back press first walks the WebView history. Only when there is no earlier
        // page does it leave the screen, using the NAVIGATING_FROM marker from the current entry,
        // or from the previous entry if the current one has none.
        BackHandler {
            if (webView?.canGoBack() == true) {
                webView?.goBack()
            } else {
                val navigateFrom = navController.currentBackStackEntry?.savedStateHandle?.get<String>("NAVIGATING_FROM")
                    ?: navController.previousBackStackEntry?.savedStateHandle?.get<String>("NAVIGATING_FROM")
                handleAdobeBannerBackNavigation(navController, navigateFrom)
            }
        }
    }
    // Drawn in both branches while the flag is true; the empty lambda means dismiss requests have
    // no effect.
    if (progressDialogVisible.value) {
        AdobeProgressDialog {
        }
    }
}

/**
 * navigateFrom is read at each composition with the same lookup order as the back handler, and the
 * back icon logs the back/close event before navigating the same way.
 */
@Composable
fun TitleDayToolBar(navController: NavHostController, homeViewModel: HomeViewModel) {
    val navigateFrom = navController.currentBackStackEntry?.savedStateHandle?.get<String>("NAVIGATING_FROM")
        ?: navController.previousBackStackEntry?.savedStateHandle?.get<String>("NAVIGATING_FROM")
    ShipperDetailsSection(
        toolBarContentTitle = stringResource(
            id =
                R.string.explore_discounts
        ),
        toolBarIcon = painterResource(R.drawable.navback),
        toolBarCntDesc = accessibilityText(stringResource(2131821146)),
        toolBarCntDescTitle = accessibilityText(stringResource(R.string.explore_discounts)),
        toolBarIconClick = {
            trackTabCssBannerBackOrCloseCTA(homeViewModel.userDataCopy.value)
            handleAdobeBannerBackNavigation(navController, navigateFrom)
        },
        toolBarRightButtonCntDesc = stringResource(2131821144),
        toolBarRightButtonTitle = stringResource(2131820941)
    )
}

private fun customWebChromeClient(
    progressDialogVisible: MutableState<Boolean>,
    context: Context
) = object : WebChromeClient() {
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        Logger2.debug("CustomWebView Progress: $newProgress%")
        // Progress can reach 100 more than once, and each time a new single-thread executor is
        // created for one delayed task.
        if (newProgress == 100) {
            // Hide the progress dialog shortly after loading finished and release the orientation lock
            val executor = Executors.newSingleThreadScheduledExecutor()
            executor.schedule(Runnable {
                progressDialogVisible.value = false
                context.findActivity()?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            }, 2L, TimeUnit.SECONDS)
            // By default, shutdown does not cancel a delayed task that is already scheduled, so
            // the hide still runs after 2 seconds and the thread then ends.
            executor.shutdown()
        }
    }
}

private fun customWebViewClient(
    cookieManager: CookieManager,
    context: Context,
    navController: NavController,
    progressDialogVisible: MutableState<Boolean>,
    homeViewModel: HomeViewModel,
    navData: Destination.AdobeBannerWebView,
    hasNavigatedURL: MutableState<String>
) = object : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // Logs the cookies the manager holds for the finished URL, which shows whether the cookies
        // set in the factory reached this page.
        LogHelper.logMessage("CustomWebView Cookies: ", cookieManager.getCookie(url))
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // The URL is percent-decoded before matching, so encoded callback parameters compare as
        // plain text; a null request becomes the text "null", which matches no branch.
        val url = URLDecoder.decode(request?.url.toString(), "UTF-8")
        LogHelper.logMessage("CustomWebView OverrideUrlLoading url: ", url)
        // Every intercepted URL is recorded, including ones that then load normally, so
        // hasNavigatedURL always holds the latest one for the error handler.
        hasNavigatedURL.value = url
        val webViewType = navData.type
        if (webViewType == AdobeBannerWebViewType.ACCOUNT_LITE_PROFILE) {
            if (url.startsWith("exampleapp://accountLite")) {
                // The callback separates its key=value pairs with '?'
                val params = url.substringAfter("?").split("?").associate {
                    val pair = it.split("=")
                    // A piece without '=' maps to null, text after a second '=' is dropped, and a
                    // repeated key keeps its last value.
                    pair[0] to pair.getOrNull(1)
                }
                val isAccount = params["isAccount"]
                val isSuccess = params["isSuccess"]
                val promocode = params["promocode"]
                Logger2.debug("isAccount=$isAccount, isSuccess=$isSuccess, promocode=$promocode")
                // Values "1" and "0" also log their confirmation views; any other value, including
                // a missing key, gives EMAIL_ENROLLED with no tracking event.
                val result = if (isAccount == "1") {
                    trackTabCssBannerShipperAccConfirmView(homeViewModel.userDataCopy.value)
                    AccountLiteResult.SHIPPER_ACCOUNT
                } else if (isAccount == "0") {
                    trackTabCssBannerProfileConfirmView(homeViewModel.userDataCopy.value)
                    AccountLiteResult.ADDRESS_ENROLLED
                } else {
                    AccountLiteResult.EMAIL_ENROLLED
                }
                // Here navData.type is ACCOUNT_LITE_PROFILE, so the current entry is chosen; the
                // result's name is stored as the key, with ActionIds.ACCOUNT_LITE_RESULT as the
                // value.
                val backStackEntry = if (navData.type == AdobeBannerWebViewType.ACCOUNT_LITE_PROFILE) {
                    navController.currentBackStackEntry
                } else {
                    navController.previousBackStackEntry
                }
                backStackEntry?.savedStateHandle?.set(result.name, ActionIds.ACCOUNT_LITE_RESULT)
                // For this type the flow pushes HomeScreen instead of popping; returning true
                // stops the WebView from loading the callback URL itself.
                if (navData.type == AdobeBannerWebViewType.ACCOUNT_LITE_PROFILE) {
                    navController.navigate(HomeDestination.HomeScreen())
                    return true
                }
                navController.popBackStack()
                return true
            }
        } else if (webViewType == AdobeBannerWebViewType.SHIPPER_ACCOUNT) {
            // For shipper-account pages, every intercepted navigation requests the shared session
            // again. Only the exact valroren callback (in any case) is blocked, and other URLs
            // load without showing the progress dialog again.
            homeViewModel.getSharedSession()
            return hasNavigatedURL.value.lowercase() == "exampleapp://valroren"
        }
        // Reached for ordinary URLs of the other types: the dialog is shown again, and false lets
        // the WebView load the page itself.
        progressDialogVisible.value = true
        return false
    }
}

/**
 * A NAVIGATING_FROM value of hasNavigatedFromUnknownNonMyChoiceFlow pushes a HomeScreen with
 * navigateFromUpsPass set instead of popping; null or any other value just pops this screen.
 */
fun handleAdobeBannerBackNavigation(navController: NavHostController, navigateFrom: String?) {
    if (navigateFrom == "hasNavigatedFromUnknownNonMyChoiceFlow") {
        navController.navigate(HomeDestination.HomeScreen(navigateFromUpsPass = true))
        return
    }
    navController.popBackStack()
}

/**
 * Logs the new-account confirmation view, with headers built from the user data and the same event
 * text reused for several header fields.
 */
private fun trackValroRenCreateSuccessView(userDataPreference: UserDataPreference) {
    Analytics.logEvent(
        "Shipper account - New account Confirmation",
        RequestHeaders.buildRequestHeaders(
            userDataPreference,
            "Shipper account - New account Confirmation",
            "SHIPPER_ACCOUNT/VIEW", "Shipper account - New account Confirmation", "SHIPPER_ACCOUNT"
        )
    )
}

/**
 * Same as the create-success event, but for linking an existing account; it is called from the
 * shared-session success branch.
 */
private fun trackValroRenLinkSuccessView(userDataPreference: UserDataPreference) {
    Analytics.logEvent(
        "Shipper account - Link account confirmation",
        RequestHeaders.buildRequestHeaders(
            userDataPreference,
            "Shipper account - Link account confirmation", "SHIPPER_ACCOUNT/VIEW",
            "Shipper account - Link account confirmation", "SHIPPER_ACCOUNT"
        )
    )
}

/**
 * The event data is built once and reused for both sends below.
 */
private fun trackTabCssBannerBackOrCloseCTA(userDataPreference: UserDataPreference) {
    val eventData = RequestHeaders.buildRequestHeaders(
        userDataPreference,
        "Track Tab: CSS Discounts display - Back/Close", "ADOBE_TARGET/CTA",
        "Track Tab: CSS Discounts display - Back/Close", "ADOBE_TARGET"
    )
    // This event is always sent to LanvoTro, while the tracker event below is sent only when
    // Analytics is enabled.
    LanvoTro.sendEvent(72, "Track Tab: CSS Discounts display - Back/Close", JSONObject(eventData))
    if (Analytics.isEnabled) {
        val event = AnalyticsEvent("Track Tab: CSS Discounts display - Back/Close", eventData)
        AnalyticsTracker.getInstance()?.track(event)
    }
}

/**
 * Reports the profile confirmation view on three channels: the tracking id, a user action that is
 * entered and left at once, and the analytics log with both optional fields null.
 */
private fun trackTabCssBannerProfileConfirmView(userDataPreference: UserDataPreference) {
    EventTracker.track(TrackingIds.E7_12_2_6_EXPLORE_DISCOUNTS_SUCCESS_PROFILE_VIEW, userDataPreference)
    UserActionMonitor.enterAction("Track Tab: CSS Discount confirmation w/ profile").leaveAction()
    Analytics.logEvent(
        "Track Tab: CSS Discount confirmation w/ profile",
        AnalyticsMapper.buildEventData(
            userDataPreference, "ADOBE_TARGET/VIEW", "Track Tab: CSS Discount confirmation w/ profile",
            "ADOBE_TARGET", null, null
        )
    )
}

/**
 * The same three reports as the profile view, for the shipper-account confirmation; called when
 * the callback carries isAccount=1.
 */
private fun trackTabCssBannerShipperAccConfirmView(userDataPreference: UserDataPreference) {
    EventTracker.track(TrackingIds.E7_12_2_7_EXPLORE_DISCOUNTS_SUCCESS_ACCOUNT_VIEW, userDataPreference)
    UserActionMonitor.enterAction("Track Tab: CSS Discount confirmation w/ shipper account").leaveAction()
    Analytics.logEvent(
        "Track Tab: CSS Discount confirmation w/ shipper account",
        AnalyticsMapper.buildEventData(
            userDataPreference, "ADOBE_TARGET/VIEW",
            "Track Tab: CSS Discount confirmation w/ shipper account", "ADOBE_TARGET", null, null
        )
    )
}
