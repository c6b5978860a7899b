/*
 * Turns a tap on a promo card into analytics events and a navigation step, keyed on the deeplink
 * string of the card's first CTA. The public entry point delegates to handleNavigation. For
 * "account_lite", it records a CSS discounts click and opens an in-app web view on a
 * discounted-rates page built from AppConfig.baseUrl. For "shipping", it records an
 * abandoned-shipments click and then moves to the in-progress shipments screen through
 * navigateToNativePage. Any other value, or a card with no CTA, does nothing.
 */
package com.galberio.mobile.android.util.adobetarget

import tracking.AnalyticsTracker
import android.content.Context
import androidx.navigation.NavController
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.Destination
import com.galberio.mobile.android.navigation.destination.ShipDestination
import com.galberio.mobile.android.util.SourceScreenName
import analytics2.AnalyticsEvent
import app.account3.HomeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.support.Analytics as AnalyticsDispatcher
import app.support.AppConfig
import app.support.ExternalLinkOpener
import app.checkout3.RequestHeaders.buildRequestHeaders
import app.support.UrlBuilder.buildUrl

/**
 * This is the single public entry used by the banner card click handler; every parameter is
 * forwarded unchanged.
 */
fun handleAdobeBannerCardNavigation(
    data: PromoCard,
    coroutineScope: CoroutineScope,
    userDataPreference: UserDataPreference,
    isLoggedIn: Boolean,
    navController: NavController,
    context: Context,
    sourceScreenName: SourceScreenName,
    homeViewModel: HomeViewModel
) {
    handleNavigation(data, coroutineScope, userDataPreference, isLoggedIn, navController, context, sourceScreenName, homeViewModel)
}

private fun handleNavigation(
    data: PromoCard,
    coroutineScope: CoroutineScope,
    userDataPreference: UserDataPreference,
    isLoggedIn: Boolean,
    navController: NavController,
    context: Context,
    sourceScreenName: SourceScreenName,
    homeViewModel: HomeViewModel
) {
    // Only the first CTA's deeplink is examined, and an exact, case-sensitive match against this
    // value selects the web view path.
    val clickEventTypeCss = "account_lite"

    if (data.cta?.firstOrNull()?.clickEvent?.deeplink != null &&
        !data.cta?.firstOrNull()?.clickEvent?.deeplink.isNullOrBlank() &&
        data.cta?.firstOrNull()?.clickEvent?.deeplink == clickEventTypeCss
    ) {
        // The click is tracked before navigation starts.
        trackTabCssBannerCTA(userDataPreference)
        // The query string fixes the locale, campaign tag and platform. The page opens as an
        // AdobeBannerWebView of type ACCOUNT_LITE, with the login flag passed along.
        val url = buildUrl(
            AppConfig.baseUrl,
            "get-discounted-rates?loc=en_US&WT.mc_id=MOBILE_CHANNEL&platform=mobile"
        )
        navController.navigate(
            Destination.AdobeBannerWebView(
                url,
                AdobeBannerWebViewType.ACCOUNT_LITE,
                isLoggedIn
            )
        )
    }
    val clickEventTypeAbandonedShipments = "shipping"

    // Both checks compare the same deeplink against different literals, so at most one branch runs
    // per tap.
    if (data.cta?.firstOrNull()?.clickEvent?.deeplink != null &&
        !data.cta?.firstOrNull()?.clickEvent?.deeplink.isNullOrBlank() &&
        data.cta?.firstOrNull()?.clickEvent?.deeplink == clickEventTypeAbandonedShipments
    ) {
        trackTabAbandonedShipmentsCTA(userDataPreference)
        // The deeplink itself is passed as the CTA type, so it matches the shipping case inside
        // navigateToNativePage.
        navigateToNativePage(
            navController,
            coroutineScope,
            data.cta?.get(0)?.clickEvent?.deeplink,
            userDataPreference,
            isLoggedIn,
            sourceScreenName,
            homeViewModel
        )
    }
}

/**
 * Navigate to respective native page
 */
private fun navigateToNativePage(
    navController: NavController,
    coroutineScope: CoroutineScope,
    ctaType: String?,
    userDataPreference: UserDataPreference,
    isLoggedIn: Boolean,
    sourceScreenName: SourceScreenName,
    homeViewModel: HomeViewModel
) {
    // Any CTA type other than "shipping" falls through the when with no effect.
    when (ctaType) {
        "shipping" -> {
            // The flag is set inside the launched coroutine just before navigating, so the
            // shipments screen can read from AppConfig that it was reached from a banner.
            coroutineScope.launch {
                AppConfig.isFromAdobeBanner = true
                navController.navigate(ShipDestination.InProgressShipmentsScreen)
            }
        }
    }
}

/**
 * Method to open url in Chrome custom tab
 */
private fun openUrlInChromeTab(url: String?, context: Context) {
    if (!url.isNullOrBlank()) {
        ExternalLinkOpener.open(context, url)
    }
}

private fun trackTabAbandonedShipmentsCTA(userDataPreference: UserDataPreference) {
    // The payload combines the user preference data with the click label, passed twice, and two
    // ADOBE_TARGET category strings. The same map feeds both sinks below.
    val trackingAnalyticData = buildRequestHeaders(
        userDataPreference,
        "Track Tab: Abandoned shipments - Click",
        "ADOBE_TARGET/CTA",
        "Track Tab: Abandoned shipments - Click",
        "ADOBE_TARGET"
    )
    // The event goes to LanvoTro on every click, and to the analytics tracker only when
    // dispatching is enabled.
    LanvoTro.sendEvent(72, "Track Tab: Abandoned shipments - Click", JSONObject(trackingAnalyticData))
    if (AnalyticsDispatcher.isEnabled) {
        val event = AnalyticsEvent("Track Tab: Abandoned shipments - Click", trackingAnalyticData)
        // The safe call means nothing is tracked when getInstance returns null.
        AnalyticsTracker.getInstance()?.track(event)
    }
}

private fun trackTabCssBannerCTA(userDataPreference: UserDataPreference) {
    // This follows the same two-sink dispatch as the abandoned-shipments tracker, with the CSS
    // discounts label as the event name and as both label arguments.
    val trackingAnalyticData = buildRequestHeaders(
        userDataPreference,
        "Track Tab: CSS Discounts display - Click",
        "ADOBE_TARGET/CTA",
        "Track Tab: CSS Discounts display - Click",
        "ADOBE_TARGET"
    )
    LanvoTro.sendEvent(72, "Track Tab: CSS Discounts display - Click", JSONObject(trackingAnalyticData))
    if (AnalyticsDispatcher.isEnabled) {
        val event = AnalyticsEvent("Track Tab: CSS Discounts display - Click", trackingAnalyticData)
        AnalyticsTracker.getInstance()?.track(event)
    }
}
