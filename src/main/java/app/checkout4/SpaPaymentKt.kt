/*
 * Shows the SPA payment page inside a WebView hosted by Compose. On first composition it sends one
 * launch analytics event when user data is present. View creation goes to SpaWebViewFactory and
 * updates go to LoadingListener. A local page-loading flag, cleared by the chrome client at full
 * progress, controls a loading dialog. The back button clears the caller's isLoading flag.
 */
@file:JvmName("SpaPaymentKt")
package app.checkout4

import app.nav.Logger2
import app.support.AnalyticsMapper
import app.support.Analytics as AnalyticsDispatcher
import app.ui.LoadingDialog
import pellarel.PellaRelState
import app.lifecycle.LoadingListener
import analytics2.AnalyticsEvent
import tracking.AnalyticsTracker.TrackerHolder
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import android.annotation.SuppressLint
import android.webkit.WebView
import kotlin.jvm.internal.Ref
import org.json.JSONObject

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun <T> SpaPaymentScreen(jsBridge: T, isLoading: MutableState<Boolean>, pellaRel: PellaRelState, userData: UserDataPreference? = null) {
    val webViewRef = Ref.ObjectRef<WebView>()
    val isPageLoading = remember { mutableStateOf(true) }
    val spaInit = pellaRel.spaInitializationState.value.initResponse
    val spaBaseUrl = spaInit?.singlePageApplicationUrl
    val urlLength = spaBaseUrl?.length
    // Keyed on Unit, so the event fires once per entry into composition and not on recomposition.
    // Without user data nothing is sent.
    LaunchedEffect(Unit) {
        val userData = userData ?: return@LaunchedEffect
        AnalyticsMapper.buildScreenViewParams(
            userData,
            "SPA_Payment",
            "Payment: SPA - Launch",
            "SPA_Payment",
            null,null
        ).apply {
            // The same parameters go to three sinks: LanvoTro always, the tracker only when the
            // dispatcher is enabled, and Logger2 always.
            LanvoTro.sendEvent(72, "Payment: SPA - Launch", JSONObject(this))
            if (AnalyticsDispatcher.isEnabled) {
                    AnalyticsEvent("Payment: SPA - Launch", this).apply {
                        TrackerHolder.instance()?.track(this)
                    }
            }
            Logger2.event("Payment: SPA - Launch").log()

        }
    }
    AndroidView(
        modifier = Modifier.imePadding().fillMaxHeight().fillMaxWidth(),
        factory = SpaWebViewFactory(webViewRef, jsBridge, isPageLoading),
        update = LoadingListener(webViewRef, pellaRel, isLoading)
    )
    // Intercepts the system back press and only clears the caller's loading flag. It does not pop
    // navigation itself.
    BackHandler {
        isLoading.value = false
    }
    if (isPageLoading.value) LoadingDialog { }
}
