/*
 * Shows the login screen, which hosts the web sign-in flow in a WebView under an app top bar.
 * NavigationContent reports readiness and then builds LoginScaffold, which puts LoginActions in
 * the top bar and WebFlowContent in the body. WebFlowContent builds the login address and creates
 * the WebView. It shares a saveable loading flag with ProgressChromeClient, and LoadingDialog
 * covers the screen while that flag is true. The system back button steps through the WebView's
 * history before it leaves the screen.
 */
@file:JvmName("LoginNavigation")

package app.login

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.net.Uri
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
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavController
import coil3.compose.k_2
import app.support.AppConfig
import app.support.joinWithUnderscore as formatText
import app.support.Logger2.logDebug
import app.ui.AppScaffold
import components.TopBar as AppTopBar
import display.shouldShowTopDivider as showDivider
import fws.NavigationReadyListener
import app.session4.findActivity as getActivity
import app.session4.getBaseUrl as getLoginUrl
import app.ui.theme2.AppColors.Companion.DividerColor
import app.ui.theme2.AppColors.Companion.progressColor as ProgressColor
import java.net.URLEncoder

/**
 * LaunchedEffect(Unit) runs once each time this content enters composition, so onReady is called
 * once however often the screen recomposes. usePopupOverlay goes both to the listener and down to
 * the scaffold.
 */
@Composable
fun NavigationContent(
    navController: NavController,
    onNavigationReady: NavigationReadyListener,
    flowExecutionTicket: Boolean,
    usePopupOverlay: Boolean,
){
    LaunchedEffect(Unit) {
        onNavigationReady.onReady(usePopupOverlay)
    }

    DisposableEffect(Unit) {
        onDispose { }
    }

    LoginScaffold(navController, flowExecutionTicket, usePopupOverlay)
}

/**
 * The top bar's back icon pops the navigation back stack directly, so unlike the system back
 * handler in WebFlowContent it never steps back through WebView pages.
 */
@Composable
fun LoginActions(navController: NavController) {
    Column {
        AppTopBar(
            title = formatText(stringResource(id = R.string.menu_login)),
            titleTag = "",
            navigationIcon = painterResource(2131231331),
            navigationIconTag = "",
            onBackClicked = {
                navController.popBackStack()
            },
            subtitle = stringResource(R.string.lbl_login),
            subtitleTag = "",
        )
        // The divider under the bar is drawn only when showDivider() returns true, at full width.
        if (showDivider()) {
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(1.0f),
                thickness = dimensionResource(2131166000),
                color = DividerColor,
            )
        }
    }
}

@Composable
fun LoginScaffold(
    navController: NavController,
    flowExecutionTicket: Boolean,
    usePopupOverlay: Boolean,
) {
    AppScaffold(
        topBar = {
            LoginActions(navController)
        },
        content = { paddingValues ->
            Column(modifier = k_2.c(Modifier).padding(paddingValues)) {
                WebFlowContent(
                    navController = navController,
                    flowExecutionTicket = flowExecutionTicket,
                    usePopupOverlay = usePopupOverlay
                )
            }
        }
    )
}

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun WebFlowContent(
    navController: NavController,
    flowExecutionTicket: Boolean,
    usePopupOverlay: Boolean,
){
    // rememberSaveable keeps the flag across configuration changes. ProgressChromeClient receives
    // the same state object and sets it to false two seconds after a page reaches progress 100.
    val mIsLoading = rememberSaveable { mutableStateOf(false) }
    val context = LocalContext.current
    // Lock the screen orientation while the page is still loading.
    LaunchedEffect(Unit) {
        // The flag is read only once, on first composition, so a value that turns true later does
        // not lock orientation here. ProgressChromeClient is what sets the orientation back to
        // unspecified.
        if (mIsLoading.value) {
            val activity = context.getActivity()
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LOCKED
        }
    }

    // Builds the login page address from the configured login base URL. "sfc" is "true" for every
    // environment except the one base address compared here, and "minolin" carries the
    // flowExecutionTicket flag.
    var url = Uri.parse(getLoginUrl() + "ship/basic/ImportOnRedirect/NativeMobile").buildUpon()
        .appendQueryParameter("loc", AppConfig.locale)
        .appendQueryParameter("platformstring", "Android")
        .appendQueryParameter("platform", "Android")
        .appendQueryParameter("sfc", if (AppConfig.environmentUrl != "https://www.carrier.example/") "true" else "false")
        .appendQueryParameter("returnTo", "shipapp://fwscallback")
        .appendQueryParameter("minolin", flowExecutionTicket.toString())
        .build().toString()
    // The base address is joined to the path without a separator, so it must end in a slash. For
    // example, a base ending in "/" gives
    // ".../ship/basic/ImportOnRedirect/NativeMobile?loc=...&minolin=true" when flowExecutionTicket
    // is true.
    logDebug("FWS Url: $url")

    // The variable is recreated as null on every recomposition. The factory or update callback
    // assigns the live view to it again, so BackHandler's lambda, which captures this same
    // variable, can reach the WebView.
    var mWebView: WebView? = null

    val webViewModifier = Modifier.fillMaxSize()

    AndroidView(
        factory = { ctx ->
            WebView(ctx).apply {
                settings.javaScriptEnabled = true
                // The chrome client gets the loading state and the context so that it can clear
                // the flag and unlock the activity's orientation.
                webChromeClient = ProgressChromeClient(mIsLoading, ctx)
                // The URL is loaded only in the factory. A different url on a later recomposition
                // is not loaded, because update only stores the view reference.
                loadUrl(url)
                mWebView = this
            }
        },
        modifier = webViewModifier,
        update = { mWebView = it }
    )

    // If the WebView has an earlier page, back goes to it. If it has none, or no view has been
    // assigned yet, back pops the navigation back stack.
    BackHandler {
        if (mWebView?.canGoBack() == true) {
            mWebView?.goBack()
        } else {
            navController.popBackStack()
        }
    }

    // The dialog's onDismiss does nothing, and back presses and outside taps are disabled, so only
    // the flag turning false removes it.
    if (mIsLoading.value) {
        LoadingDialog(onDismiss = {})
    }

}

@Composable
fun LoadingDialog(onDismiss: () -> Unit) {
    val loadingText = formatText(stringResource(2131823739))
    Dialog(
        onDismissRequest = { onDismiss() },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false,
        ),
    ) {
        // Padding comes before background, so the top inset stays uncoloured and only the area
        // below it is white. usePlatformDefaultWidth = false lets the column fill the full width.
        Column(
            modifier = Modifier
                .semantics { contentDescription = loadingText }
                .padding(top = dimensionResource(2131165320))
                .background(Color.White)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            val progressDescription = stringResource(2131823737)
            // The spinner repeats the loading description as its content description and adds a
            // state description and a test tag.
            CircularProgressIndicator(
                modifier = Modifier
                    .semantics { contentDescription = loadingText }
                    .testTag(stringResource(2131826265))
                    .semantics { stateDescription = progressDescription },
                color = ProgressColor,
            )
        }
    }
}
