/*
 * Screens for the delivery-day game. A destination composable reads the route, may add an
 * analytics flag to the link, and hosts a WebView under a game card top bar. The WebView loads
 * http(s) pages itself and passes other schemes to external activities. A premiumEnroll deep link
 * goes to the account screen, and for enrollments that pass all its checks it also goes to the
 * premium upgrade screen, storing the promo code in AppConfig and sending analytics. A loading
 * dialog shows until page progress reaches 100, and the WebView is destroyed when it leaves
 * composition.
 */
package app.analytics.actions

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import app.account3.HomeViewModel
import app.ui.ShipperDetailsSection
import app.ui.LoadingDialog
import app.ui.ThemedScaffoldHelper
import app.util.text.isDomesticCode
import app.util.text.isInternationalCode
import app.checkout3.RequestHeaders
import app.support.Analytics as AnalyticsDispatcher
import app.support.AppConfig
import app.support.AutomationStrings
import app.support.Logger2
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.R
import com.galberio.mobile.android.navigation.destination.Destination
import com.galberio.mobile.android.navigation.destination.ProfileDestination
import tracking.AnalyticsTracker
import analytics2.AnalyticsEvent
import app.di.LogHelper
import java.util.Locale
import org.json.JSONObject

@Composable
fun DeliveryDayWebViewDestination(
    homeViewModel: HomeViewModel,
    navContext: Context,
    navController: NavHostController,
    entry: NavBackStackEntry
) {
    // Decodes the typed route from the back stack entry; webViewLink holds the URL that
    // openDeliveryDayGame passed as gamingUrl.
    val deliveryDayWebView = entry.toRoute<Destination.DeliveryDayWebView>()

    ThemedScaffoldHelper.showThemedScaffold(
        topBarContent = {
            DeliveryDayGameCard(
                navController = navController,
                homeViewModel = homeViewModel
            )
        },
        mainContent = {
            Column(modifier = Modifier
                .fillMaxSize()
                .padding(it)) {
                // A null or empty link leaves the content column blank instead of creating a
                // WebView.
                if (!deliveryDayWebView.webViewLink.isNullOrEmpty()) {
                    val userData = homeViewModel.userDataCopy.value
                    // When analyticsIsChecked is set, the suffix is appended as is, so a link L
                    // becomes L/?analytics=1; otherwise the link is used unchanged.
                    val urlLink = if (userData.analyticsIsChecked) {
                        deliveryDayWebView.webViewLink.plus("/?analytics=1")
                    } else {
                        deliveryDayWebView.webViewLink
                    }
                    LogHelper.logMessage("webViewLink: ", urlLink)
                    DeliveryDayWebView(
                        webViewUrl = urlLink,
                        navController = navController,
                        homeViewModel = homeViewModel,
                        context = navContext
                    )
                }
            }
        })
}

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun DeliveryDayWebView(
    webViewUrl: String,
    navController: NavHostController,
    homeViewModel: HomeViewModel,
    context: Context
) {
    // Compose state set by the WebChromeClient callback; it starts true so the loading dialog
    // shows from the first frame until the page reports full progress.
    var isLoading by remember { mutableStateOf(true) }

    // remember keeps one WebView, with its clients and settings, across recompositions; because it
    // has no keys, a later change of webViewUrl does not reload the page.
    val webView = remember {
        WebView(context).apply {
            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    Logger2.d("Progress: $newProgress%")
                    // Only exactly 100 hides the dialog, and nothing sets isLoading back to true,
                    // so later page loads inside the view show no dialog.
                    if (newProgress == 100) {
                        isLoading = false
                    }
                }
            }

            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView?, request: WebResourceRequest?
                ): Boolean {
                    // A null request gives the string "null", which matches neither the web nor
                    // the premium prefix and so reaches the last branch.
                    val url = request?.url.toString()
                    // The first matching branch wins: true tells the WebView the app handled the
                    // URL and it must not load it, false lets the WebView load it.
                    return when {
                        url.startsWith("http://") || url.startsWith("https://") -> {
                            // Let the WebView handle this as it's a web page.
                            false
                        }

                        // Deep link from the game page that starts premium enrollment; its
                        // promoCode and source query parameters are read only if the enrollment
                        // checks below pass.
                        url.startsWith("upsmobile://premiumEnroll") -> {
                            // Asks the view model to fetch enrollments with empty text; the lookup
                            // below then reads enrollmentsList.value as it stands at that moment.
                            homeViewModel.fetchEnrollmentsWithText("")

                            val selectedEnrollmentName = homeViewModel.enrollmentNicknameTextCopy.value
                            // find returns the first enrollment whose description equals the
                            // stored nickname, or null when none matches, which includes an empty
                            // list.
                            val selectedEnrollment = homeViewModel.enrollmentsList.value.find { it.enrollmentDescription == selectedEnrollmentName }

                            if (selectedEnrollment != null) {
                                val canByPassAddress =
                                    (selectedEnrollment.enrollmentStatus).isDomesticCode()

                                val canAllowInternationCustomer =
                                    (selectedEnrollment.feeType).isInternationalCode()

                                // All four checks must hold: a domestic status code, country
                                // exactly "US", a non-empty first address line and an
                                // international fee-type code. If any one fails, the user only
                                // reaches the account screen.
                                val isUsCountry =
                                    (canByPassAddress && (selectedEnrollment.deliveryAddress.country == "US")
                                            && (selectedEnrollment.deliveryAddress.addressLine1.isNotEmpty()) && canAllowInternationCustomer)

                                // The account screen is pushed first, so the upgrade screen opens
                                // on top of it and pressing back returns there.
                                navController.navigate(ProfileDestination.UserAccountScreen)

                                if (isUsCountry) {
                                    val deepLink = Uri.parse(url)
                                    val promoCode = deepLink.getQueryParameter("promoCode")
                                    val source = deepLink.getQueryParameter("source")

                                    // Uppercased with Locale.ROOT so the result does not depend on
                                    // the device language, e.g. promoCode=save10 stores SAVE10; a
                                    // missing parameter stores an empty string.
                                    AppConfig.promoCode.value = promoCode?.uppercase(Locale.ROOT).orEmpty()

                                    Logger2.d("Promo Code: ${AppConfig.promoCode}, Source: $source")

                                    // trim drops the joining space when one name part is empty, so
                                    // a blank first name leaves just the last name.
                                    val fullName =
                                        "${selectedEnrollment.primaryName.firstName} ${selectedEnrollment.primaryName.lastName}".trim()
                                    // The address object is serialized with Jackson into a JSON
                                    // string so it can travel as a navigation argument.
                                    val deliveryAddress =
                                        jacksonObjectMapper().writeValueAsString(selectedEnrollment.deliveryAddress)

                                    navController.navigate(
                                        ProfileDestination.PremiumUpgradeInfoScreen(
                                            fullName = fullName,
                                            premiumFlowType = 1,
                                            deliveryAddress = deliveryAddress,
                                            enrollmentLocale = "en_US"
                                        )
                                    )

                                    // Same header-building and two-way send pattern as
                                    // openDeliveryDayGame, using the premium-redirect event name
                                    // and CTA path; it runs only when isUsCountry is true.
                                    val info = RequestHeaders.buildRequestHeaders(
                                        homeViewModel.userDataCopy.value,
                                        "Delivery Day Game - Redirection to Premium Upgrade",
                                        "DELIVERY_DAY_GAME/RedirectPremiumCTA",
                                        "Delivery Day Game - Redirection to Premium Upgrade",
                                        "DELIVERY_DAY_GAME"
                                    )
                                    LanvoTro.sendEvent(
                                        72,
                                        "Delivery Day Game - Redirection to Premium Upgrade",
                                        JSONObject(info)
                                    )
                                    if (AnalyticsDispatcher.isEnabled) {
                                        AnalyticsTracker.get()?.track(
                                            AnalyticsEvent(
                                                "Delivery Day Game - Redirection to Premium Upgrade",
                                                info
                                            )
                                        )
                                    }
                                }
                            } else {
                                // No enrollment matched: the user lands on the account screen with
                                // no promo code stored and no analytics sent.
                                navController.navigate(ProfileDestination.UserAccountScreen)
                            }
                            // Returning true to not have it loaded in WebView
                            true
                        }

                        else -> {
                            // For all other schemes, launch an external activity
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            // FLAG_ACTIVITY_NEW_TASK is added above because context may not be an
                            // Activity. If no app handles the scheme, the exception is logged and
                            // the URL is still reported as handled, so the WebView never tries to
                            // load it.
                            try {
                                context.startActivity(intent)
                            } catch (e: ActivityNotFoundException) {
                                Logger2.d("No activity found for: $url")
                            }
                            true
                        }
                    }
                }
            }


            // Settings are applied before loadUrl so the first request already uses them.
            // JavaScript and DOM storage are on for the game page, mixed content is refused, and
            // wide viewport with overview mode fits the page to the screen width.
            settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                cacheMode = WebSettings.LOAD_DEFAULT
                mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                useWideViewPort = true
                loadWithOverviewMode = true
                builtInZoomControls = true
                displayZoomControls = false
                // Replaces the default WebView user agent with a fixed desktop browser string, so
                // the server sees a desktop client.
                userAgentString =
                    "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/78.0.3904.70 Safari/537.36"
            }

            loadUrl(webViewUrl)

        }
    }

    // factory returns the remembered instance, so AndroidView attaches that same WebView rather
    // than building a new one.
    AndroidView(
        factory = { webView }, modifier = Modifier.fillMaxSize()
    )

    // Keyed on the WebView, so leaving composition destroys it; a destroyed WebView must not be
    // reused.
    DisposableEffect(webView) {
        onDispose {
            webView.destroy()
        }
    }

    // Placed after the AndroidView, so while isLoading is true the dialog composes over the page.
    if (isLoading) {
        LoadingDialog {}
    }
}

/**
 * Top bar card for the game. Labels for automation come from string resources joined by
 * joinWithUnderscore, and the click handler is remembered per navController and homeViewModel so
 * recompositions reuse one instance.
 */
@Composable
fun DeliveryDayGameCard(
    navController: NavHostController, homeViewModel: HomeViewModel
) {
    val gameText = stringResource(id = R.string.name_delivery_day_game)
    val imageId = R.drawable.delivery_day_game

    val title = AutomationStrings.joinWithUnderscore(
        stringResource(id = R.string.aa_shipper_details_label)
    )

    val subtitle = AutomationStrings.joinWithUnderscore(
        stringResource(id = R.string.name_delivery_day_game)
    )
    val description = stringResource(id = R.string.label_index_day_2)
    val answer = stringResource(id = R.string.label_enjoy_and_share)
    val onClick = remember(navController, homeViewModel) {
        AnalyticsOrToastAction(
            0, navController, homeViewModel
        ) as () -> Unit
    }

    ShipperDetailsSection(
        title = title,
        description = description,
        resourceText = answer,
        subtitle = subtitle,
        painter = painterResource(id = imageId),
        label = gameText,
        onClick = onClick
    )
}
