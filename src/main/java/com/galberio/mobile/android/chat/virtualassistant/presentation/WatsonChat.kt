package com.galberio.mobile.android.chat.virtualassistant.presentation

import androidx.navigation.NavController as m
import android.annotation.SuppressLint
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.navigation.actions.ErrorAndWebViewLambda
import app.support.AppConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun <VIEW_MODEL> WatsonChatScreen(
    viewModel: VIEW_MODEL,
    navController: m,
    loginState: String,
    account: String,
    packageNum: String = "",
    title: String = "",
    coroutineScope: CoroutineScope,
    chatUrl: String = ""
) {
    // Sets the shared account before the web view is built, so code reading AppConfig sees this
    // account.
    AppConfig.account = account
    // Hosts the chat web view
    AndroidView(
        factory = { context ->
            WebView(context).apply {
                // The chat page relies on cookies, JavaScript, DOM storage and databases; turning
                // any of these off can break it.
                CookieManager.getInstance().setAcceptCookie(true)
                with(settings) {
                    javaScriptEnabled = true
                    domStorageEnabled = true
                    databaseEnabled = true
                }
                // The view model is exposed to page scripts as "Android" (its close, end-session and
                // analytics calls), as the chat's WebViewFactory does.
                viewModel?.let { addJavascriptInterface(it, "Android") }
                bringToFront()

                webViewClient = object : WebViewClient() {

                    // Report the chat screen view once the page has loaded
                    override fun onPageFinished(view: WebView?, url: String?) {
                        super.onPageFinished(view, url)
                        // onPageFinished can fire for every page load, so a screen view is tracked
                        // each time, not once.
                        coroutineScope.launch {
                            ScreenViewTracker(viewModel).track()
                        }
                    }

                }
                // A non-empty chatUrl is loaded here; the assistant's page itself is loaded by the update.
                if (chatUrl.isNotEmpty()) loadUrl(chatUrl)
            }
        },
        modifier = Modifier.imePadding().fillMaxWidth(1f).fillMaxHeight(1f),
        // The environment's assistant page (ErrorAndWebViewLambda kind 1), reloaded when asked.
        update = ErrorAndWebViewLambda(1) as (WebView) -> Unit
    )
}
