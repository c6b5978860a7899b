/*
 * Shows the communication preferences page in a web view once the view model reports a successful
 * session load. The outer screen starts the load and logs a back-arrow event when it leaves. The
 * inner composable keeps the WebView in state, sends system back through its page history, and
 * tears the WebView down on disposal.
 */
package app.navigation.screens

import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import app.ui.LoadingDialog
import app.account.flows.LorleLioViewModel
import app.screen.compose.DataState
import kotlinx.coroutines.launch

@Composable
fun MarketingPreferencesScreen(
    viewmodel: LorleLioViewModel,
    navController: NavHostController
) {
    // Keyed on Unit, so the tracker is built once and its dispose runs when this screen leaves
    // composition.
    DisposableEffect(Unit) {
        BackArrowTracker(viewmodel)
    }
    LaunchedEffect(Unit) {
        viewmodel.viewModelScope.launch {
            viewmodel.getCurrentLorleLio(isFromMarketingWebview = true)
        }
    }

    val communicationPreferencesUiState =
        viewmodel
            .resourceStateFlow
            .value

    // Only an opened session shows the web view; before any answer nothing is drawn, and a failed
    // session pops back.
    when (communicationPreferencesUiState.data?.dataState) {
        DataState.INITIAL, null -> {}
        DataState.LOADING -> {
            LoadingDialog {}
        }

        DataState.ERROR -> {
            // Wrapped in an effect so navigation runs once per entry into the error state, not on
            // every recomposition.
            LaunchedEffect(Unit) {
                navController.navigateUp()
            }
        }

        DataState.SUCCESS -> {
            MarketingWebView(viewmodel, navController)
        }
    }
}

@Composable
fun MarketingWebView(
    viewmodel: LorleLioViewModel,
    navController: NavHostController
) {
    // Holds the created WebView so back handling and disposal can reach it; null before creation
    // and after disposal.
    val webView = remember { mutableStateOf<WebView?>(null) }
    val showLoading = remember { mutableStateOf(true) }
    val isContentLoaded = remember { mutableStateOf(false) }

    DisposableEffect(Unit) {
        WebViewDisposer(webView)
    }

    // Back walks the page history first and leaves the screen only when none remains; while no
    // WebView exists, back does nothing here.
    BackHandler {
        webView.value?.apply {
            if (canGoBack()) goBack() else {
                navController.navigateUp()
            }
        }
    }

    AndroidView(
        factory =
            WebViewFactory(
                webView,
                viewmodel,
                navController,
                showLoading
            ),
        modifier = Modifier.imePadding().fillMaxWidth().fillMaxHeight(),
        update = WebViewLoader(isContentLoaded, webView)
    )
    // showLoading starts true and is shared with the factory; the overlay stays until something
    // sets it false.
    if (showLoading.value) {
        LoadingDialog {}
    }
}
