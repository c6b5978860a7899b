/*
 * Shows the Manage BMA screen as a themed scaffold. Its top bar holds a header that navigates
 * back, and its body is a full-screen WebView that opens a payment account-editing page.
 * ManageBmaScreen records analytics and enter/exit actions, then hands off to BmaContent, which
 * places BmaHeader in the top bar and BmaWebViewScreen in the body. The WebView, its client and a
 * delayed task share one saveable isLoading flag. While that flag is true, the orientation is
 * locked and a blocking LoadingDialog covers the screen. Cookies are written to the CookieManager
 * and flushed before the first loadUrl, so the first page request can carry them.
 */
package app.eltelio

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavController
import app.garbetor.GarbeTorState
import app.nav.Logger2 as ActionTracker
import app.support.Analytics
import app.support.AnalyticsMapper
import app.support.AppConfig
import app.support.AutomationStrings
import app.support.LocaleConfig.LocaleResolver
import app.support.Logger2 as Logger
import theme.DarkThemeChecker
import app.ui.ShipperDetailsSection
import app.ui.ThemedScaffoldHelper
import app.ui.theme2.AppColors
import app.session4.findActivity
import app.login.OrientationResetTask as HideLoadingTask
import com.galberio.mobile.android.R
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

@Composable
fun ManageBmaScreen(navController : NavController, BMAViewModel: GarbeTorState){
    // Keyed on Unit, so the event is logged once when the screen enters composition, not on each
    // recomposition. If userDataPreference is null, null is passed as the preference.
    LaunchedEffect (Unit)  {
        Analytics.logEvent(
            "Acme Store - Manage BMA Screen - WebView Entry",
            AnalyticsMapper.buildButtonClickParams(
                userDataPreference = BMAViewModel.userDataPreference?.value,
                tealiumId = "HomePage/ManageMelroNix",
                screenName = "Acme Store - Manage BMA Screen - Account Enrollment Successful",
                contentGroup = "ManageMelroNix"
            )
        )
    }
    // The entry action is recorded at once, and onDispose records the exit action when the screen
    // leaves composition, so each visit yields an entry/exit pair.
    DisposableEffect(Unit) {
        ActionTracker.enterAction("Acme Store - Manage BMA Screen - WebView Entry").leaveAction()
        onDispose {
            ActionTracker.enterAction("Acme Store - Manage BMA Screen - WebView Exit").leaveAction()
        }
    }
    BmaContent(navController, BMAViewModel)
}

@Composable
fun BmaHeader(navController: NavController) {
    Column(modifier = Modifier) {
        // Unused fields get empty strings. The directions control, labelled with the
        // get-directions text, acts as a close button by popping the back stack.
        ShipperDetailsSection(
            shipperName = AutomationStrings.joinWithUnderscore(stringResource(R.string.text_manage_bma)),
            valroRen = "",
            shipperIcon = painterResource(id = R.drawable.bank_card),
            accountNumber = "",
            directionsClickAction = { navController.popBackStack() },
            directionsText = stringResource(R.string.text_get_directions),
            atScreen = ""
        )
        // The divider is drawn only in dark theme.
        if (DarkThemeChecker.isDarkTheme()) {
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = dimensionResource(2131166000),
                color = AppColors.dividerColor
            )
        }
    }
}

@Composable
fun BmaContent(navController: NavController, BMAViewModel: GarbeTorState) {
    ThemedScaffoldHelper.showThemedScaffold(
        topAppBarActions = { BmaHeader(navController) }
    ) {

        // padding(it) applies the scaffold's inner padding so the WebView starts below the top
        // bar.
        Column(modifier = Modifier.fillMaxSize().padding(it)) {

            BmaWebViewScreen(navController, BMAViewModel)
        }
    }
}

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun BmaWebViewScreen(navController : NavController,BMAViewModel: GarbeTorState) {

    // rememberSaveable keeps the flag across activity recreation, so the dialog and the
    // orientation lock follow the same state after a configuration change.
    var isLoading = rememberSaveable {
        mutableStateOf(false)
    }

    val mContext = LocalContext.current
    // Lock the current orientation while the page is still loading
    LaunchedEffect(isLoading.value) {
        if (isLoading.value) {
            mContext.findActivity()
                ?.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED)
        }
    }

    // Non-production environments use the test host
    var pageSource : String
    // Any base URL other than the production one selects the test host, including an empty one.
    // Both branches build the same query, loc=<parsed locale>&platform=mobile.
    if (AppConfig.baseWebPageUrl != "https://www.acme.example/") {

         pageSource =
            "https://muat2.acme.example:443/ppc/ppc.html/payment/editaccount?loc=" + LocaleResolver.parseLocale(
                AppConfig.locale
            ) + "&platform=mobile"

    } else {
         pageSource =
            "https://www.acme.example/ppc/ppc.html/payment/editaccount?loc=" + LocaleResolver.parseLocale(
                AppConfig.locale
            ) + "&platform=mobile"
    }
    Logger.d("MelroNix Url: $pageSource")
    // A plain local, not remembered state, so it is null again on each recomposition until the
    // update lambda sets it. BackHandler reads it at press time, after update has run.
    var webViewRef: WebView? = null
    AndroidView(
        factory = { context ->
            WebView(context).apply {
                // Both cookies are set for the base page URL, not the host in pageSource. flush()
                // then persists them before loadUrl below.
                val cookieManager = CookieManager.getInstance()
                cookieManager.setAcceptCookie(true)
                // Third-party cookies are allowed only for this WebView instance.
                cookieManager.setAcceptThirdPartyCookies(this, true)
                cookieManager.setCookie(AppConfig.baseWebPageUrl, AppConfig.imsCookie)
                cookieManager.setCookie(AppConfig.baseWebPageUrl, AppConfig.sharedSessionCookie)

                Logger.e(
                    "TAG", "GlobalData.baseWebPageUrl " + AppConfig.baseWebPageUrl
                )
                Logger.e(
                    "TAG", "DrawScreenBody: GlobalData.imsCookie set"
                )
                Logger.e(
                    "TAG", "DrawScreenBody: GlobalData.sharedSessionCookie set"
                )
                cookieManager.flush()
                // Set up the WebViewClient
                webViewClient = BmaWebViewClient(cookieManager, isLoading, BMAViewModel, navController)

                // Hide the loading state two seconds after the page has fully loaded
                webChromeClient = object : WebChromeClient() {
                    override fun onProgressChanged(view: WebView?, newProgress: Int) {
                        // Progress can reach 100 more than once, for example on each navigation
                        // inside the page. Each time it does, a new single-thread executor
                        // schedules its own delayed task.
                        if (newProgress == 100) {
                            val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
                            executor.schedule(
                                HideLoadingTask(isLoading, context),
                                2,
                                TimeUnit.SECONDS
                            )
                            // shutdown() does not cancel the task already scheduled. It still runs
                            // after the 2-second delay, and the thread then ends.
                            executor.shutdown()
                        }
                    }
                }
                // Enable necessary settings
                settings.apply {
                    // JavaScript and DOM storage are turned on, which is why the
                    // SetJavaScriptEnabled lint warning is suppressed above.
                    javaScriptEnabled = true
                    domStorageEnabled = true
                }

                // Load the desired URL
                loadUrl(pageSource)
                // The factory runs once per AndroidView. Setting the ref here makes the WebView
                // reachable before the first update call.
                webViewRef = this
                Logger.e(
                    "AcmeLogger", settings?.userAgentString.toString()
                )
            }
        },
        modifier = Modifier.fillMaxSize(),
        update = { webViewRef = it }
    )
    // Handle the back button to navigate within the WebView
    BackHandler {
        // Back first walks the WebView's own history. Only when it has none does the screen pop
        // itself off the navigation stack.
        if (webViewRef?.canGoBack() == true) {
            webViewRef?.goBack()
        } else {
            navController.popBackStack()
        }
    }

    if (isLoading.value) {
        // The onDismiss is empty and back or outside clicks cannot dismiss the dialog, so it goes
        // away only when isLoading becomes false.
        LoadingDialog {

        }
    }
}

@Composable
fun LoadingDialog(onDismiss: () -> Unit) {

    // The same text serves as the content description of both the column and the progress
    // indicator.
    val accessibilityText = AutomationStrings.joinWithUnderscore(stringResource(R.string.text_please_wait))

    Dialog(
        onDismissRequest = { onDismiss() },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false
        )
    ) {
        // Padding comes before background, so the white fill is drawn only inside the padded area
        // and the top strip stays uncovered.
        Column(
            modifier = Modifier
                .semantics { contentDescription = accessibilityText }
                .padding(top = dimensionResource(2131165320))
                .background(Color.White)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CircularProgressIndicator(
                modifier = Modifier
                    .semantics { contentDescription = accessibilityText }
                    .testTag(stringResource(2131823737) + stringResource(2131826265)),
                color = AppColors.progressColor
            )
        }
    }
}
