/*
 * Shows a startup animation, logs two screen-view analytics events, starts startup performance
 * traces kept in AppState, and then sends the user to the next screen. WelcomeScreen does its side
 * work in LaunchedEffect(Unit) blocks, which run once when the composable first enters
 * composition. The last of these calls navigateToNextScreen, which checks, in a fixed priority,
 * the AppConfig notification fields and then the view model's location and consent state. The
 * notification routes use navigateToTrackingDetails and keep the back stack. Every other route
 * clears the back stack with popUpTo(0).
 */
package app.ui.lambdas

import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.core.app.NotificationManagerCompat
import androidx.navigation.NavController
import app.nav.Logger2
import app.settings.NotificationListState
import app.analytics3.AppState
import app.support.Analytics
import app.support.AppConfig
import app.support.testTagOf
import coil3.compose.k_2
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieAnimationState
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.galberio.mobile.android.login.userlogin.LoginStatus
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.HomeDestination
import com.galberio.mobile.android.navigation.destination.StartUpDestination
import com.galberio.mobile.android.navigation.destination.TrackDestination
import androidx.compose.foundation.isSystemInDarkTheme

/**
 * Composable function to display the "Phone" animation based on the theme.
 */
@Composable
fun animatePhone(
    animPhoneDark: LottieAnimationState,
    animPhoneLight: LottieAnimationState,
    isDarkTheme: Boolean
) {
    // Each branch passes the composition and progress from the same state object. Progress is
    // passed as a lambda, so the current value is read when the animation asks for it, not when
    // this function runs.
    if (isDarkTheme) {
        // dark mode
        LottieAnimation(
            composition = animPhoneDark.composition,
            progress = { animPhoneDark.progress }
        )
    } else {
        // light mode
        LottieAnimation(
            composition = animPhoneLight.composition,
            progress = { animPhoneLight.progress }
        )
    }
}

/**
 * Composable function to display the "Tablet" animation based on the theme.
 */
@Composable
fun animateTab(
    animTabDark: LottieAnimationState,
    animTabLight: LottieAnimationState,
    isDarkTheme: Boolean
) {
    // Same pairing as the phone helper: the tablet variant is chosen by isDarkTheme, and progress
    // is read lazily through a lambda.
    if (isDarkTheme) {
        // dark mode
        LottieAnimation(
            composition = animTabDark.composition,
            progress = { animTabDark.progress }
        )
    } else {
        // light mode
        LottieAnimation(
            composition = animTabLight.composition,
            progress = { animTabLight.progress }
        )
    }
}

/**
 * Composable function to display the welcome screen.
 * It logs the screen analytics, starts the startup traces, plays the phone or tablet
 * animation and then navigates to the next screen.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun WelcomeScreen(
    viewModel: NotificationListState,
    context: Context,
    navController: NavController
) {
    DisposableEffect(Unit) {
        onDispose { }
    }

    // Holds the id returned by enqueueStartUpWork. It stays an empty string until the next effect
    // runs, and navigateToNextScreen receives whatever it holds when the navigation effect reads
    // it.
    var workerId = ""
    LaunchedEffect(Unit) {
        workerId = viewModel.enqueueStartUpWork(context)
    }

    LaunchedEffect(Unit) {
        // Reads the current user preference once. Later changes to it are not reflected in this
        // event.
        val userDataPreference: UserDataPreference = viewModel.userDataPreference.value

        // login_state is 4 for any status other than LoggedOut, else 1. The mychoice flag is 1
        // only for LoggedInMyChoice or LoggedInSocialMyChoice. For example, LoggedInMyChoice gives
        // 4 and 1. The environment is PRODUCTION only when baseUrl equals that exact string.
        val actionAnalytics = mapOf(
            "tealium_id" to "AppWelcome/ParceloAnimationBlank"
            , "screen_title" to "App Welcome - Parcelo Animation - Blank Loading Screen"
            , "event_id" to "view"
            , "system_event" to "screen"
            , "content_group" to "AppWelcome"
            , "WT.z_osLocale" to AppConfig.deviceLocale.displayLanguage
            , "WT.z_upsLocale" to "en_US"
            , "WT.z_env" to (if (AppConfig.baseUrl == "https://onlinetools.example/") "PRODUCTION" else "TEST")
            , "myups_login_state" to if (userDataPreference.loginStatus != LoginStatus.LoggedOut) 4 else 1
            , "product_affiliation_mychoice" to if (userDataPreference.loginStatus != LoginStatus.LoggedInMyChoice && userDataPreference.loginStatus != LoginStatus.LoggedInSocialMyChoice) 0 else 1
            , "site_indicator" to "Parcelo Beta Native Android"
            , "encrypted_login_id" to userDataPreference.encryptedRegistrationNumber
        )

        // Logs the blank-loading-screen view once each time WelcomeScreen enters composition.
        Analytics.logEvent("App Welcome - Parcelo Animation - Blank Loading Screen", actionAnalytics)
    }

    // Masks uiMode down to its night bits, so a configuration in night mode gives true whatever
    // other uiMode bits are set.
    val isDarkTheme =
        (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

    LaunchedEffect(Unit) {
        val userSessionStore = viewModel.userSessionStore
        // Traces start only when findLocationStatus is exactly "CHECKED" and there is no location
        // error. Otherwise this effect does nothing.
        val isFindLocDone = viewModel.findLocationStatus.value == "CHECKED" && !viewModel.hasLocationError.value
        if (isFindLocDone) {
            // Records the start time only if no MyChoice trace exists and no time has been stored
            // yet, so an earlier start time is not overwritten.
            if (AppState.startUpMyChoiceTrace == null && AppState.startUpStartTime == 0L) {
                AppState.startUpStartTime = System.currentTimeMillis()
            }

            if (userSessionStore.isLoggedIn()) {
                if (userSessionStore.isMyChoiceUser()) {
                    // Guarded so a MyChoice user re-entering this screen keeps the first trace.
                    // The start time is reset to match the new trace.
                    if (AppState.startUpMyChoiceTrace == null) {
                        AppState.startUpStartTime = System.currentTimeMillis()
                        val startUpDataLoadingSpanMyChoice = Logger2.startTrace("StartUp My Choice")
                        AppState.startUpMyChoiceTrace = startUpDataLoadingSpanMyChoice
                    }
                }

                // Unlike the MyChoice path, this starts a new trace every time the effect runs and
                // replaces any trace already stored in AppState.
                if (!userSessionStore.isMyChoiceUser()) {
                    val startUpDataLoadingSpanNonMyChoice = Logger2.startTrace("StartUp Non My Choice")
                    AppState.startUpNonMyChoiceTrace = startUpDataLoadingSpanNonMyChoice
                }

                // Every logged-in user, MyChoice or not, also gets the screen data loading trace.
                val analyticsStartUpScreenDataLoadingSpan =
                    Logger2.startTrace(
                        "Startup Screen Data Loading Trace"
                    )
                AppState.screenDataLoadingTrace = analyticsStartUpScreenDataLoadingSpan
            } else {
                // Logged-out users get only this trace. The screen data loading trace is not
                // started for them.
                val startUpLoggedOutDataLoadingSpan =
                    Logger2.startTrace("StartUp Logged Out")
                AppState.startUpLoggedOutTrace = startUpLoggedOutDataLoadingSpan
            }
        }
    }

    // All four compositions are loaded whichever one is shown, so the theme checks below can pick
    // any of them.
    val tabLightComposition = rememberLottieComposition(LottieCompositionSpec.RawRes(2131755017))
    val tabDarkComposition = rememberLottieComposition(LottieCompositionSpec.RawRes(2131755016))
    val phoneDarkComposition = rememberLottieComposition(LottieCompositionSpec.RawRes(2131755018))
    val phoneLightComposition = rememberLottieComposition(LottieCompositionSpec.RawRes(2131755019))
    // Each state animates its own composition, which may be null until loading finishes. Lottie's
    // defaults play it once.
    val animTabDark = animateLottieCompositionAsState(tabDarkComposition.value)
    val animTabLight = animateLottieCompositionAsState(tabLightComposition.value)
    val animPhoneLight = animateLottieCompositionAsState(phoneLightComposition.value)
    val animPhoneDark = animateLottieCompositionAsState(phoneDarkComposition.value)

    // Second view event, with the same fields as the first apart from the id and title.
    LaunchedEffect(Unit) {
        val userDataPreference: UserDataPreference = viewModel.userDataPreference.value

        val actionAnalytics = mapOf(
            "tealium_id" to "AppWelcome/ParceloAnimation"
            , "screen_title" to "App Welcome - Parcelo Animation Screen"
            , "event_id" to "view"
            , "system_event" to "screen"
            , "content_group" to "AppWelcome"
            , "WT.z_osLocale" to AppConfig.deviceLocale.displayLanguage
            , "WT.z_upsLocale" to "en_US"
            , "WT.z_env" to (if (AppConfig.baseUrl == "https://onlinetools.example/") "PRODUCTION" else "TEST")
            , "myups_login_state" to if (userDataPreference.loginStatus != LoginStatus.LoggedOut) 4 else 1
            , "product_affiliation_mychoice" to if (userDataPreference.loginStatus != LoginStatus.LoggedInMyChoice && userDataPreference.loginStatus != LoginStatus.LoggedInSocialMyChoice) 0 else 1
            , "site_indicator" to "Parcelo Beta Native Android"
            , "encrypted_login_id" to userDataPreference.encryptedRegistrationNumber
        )

        // Logged once per entry, after the trace effect has been launched.
        Analytics.logEvent("App Welcome - Parcelo Animation Screen", actionAnalytics)
    }

    // A full-size column that centres the animation and exposes test tags as resource ids for UI
    // tests.
    Column(
        modifier = k_2.c(Modifier)
            .semantics(mergeDescendants = false) { testTagsAsResourceId = true }
            .testTag(testTagOf(stringResource(2131826107), stringResource(2131826256)))
            .fillMaxWidth()
            .fillMaxHeight()
            .padding(dimensionResource(2131165661)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Tablet or phone animation
        if (isSystemInDarkTheme()) {
            // The outer check uses isSystemInDarkTheme, while the helpers choose their variant
            // from isDarkTheme, which is read from the context configuration.
            animateTab(animTabDark, animTabLight, isDarkTheme)
        } else {
            animatePhone(animPhoneDark, animPhoneLight, isDarkTheme)
        }

        // Runs once, when the column first composes. Navigation is not tied to the animation's
        // progress.
        LaunchedEffect(Unit) {
            navigateToNextScreen(navController, viewModel, context, workerId)
        }
    }
}

/**
 * Priority order: a track-card source, then any notification, then location checked with consent
 * given (home), then location checked without consent (consent screens). Anything else goes to the
 * user agreement. Location counts only when its status is "CHECKED" and there is no error.
 */
fun navigateToNextScreen(navController: NavController, viewModel: NotificationListState, context: Context, workerID: String) {
    val consentState = viewModel.consentStatus
    val hasLocationError = viewModel.hasLocationError
    val isFindLocationComplete = viewModel.findLocationStatus

    // Uses the track-card fields from AppConfig rather than the notification fields, and always
    // opens the to-me tab.
    if (AppConfig.notificationSource == "fromTrackCard") {
        navController.navigate(
            TrackDestination.TrackingDetailsScreen(
                trackingNumber = AppConfig.trackCardTrackingNumber,
                nickname = AppConfig.trackCardPushedLocation,
                navigateTabType = "toMeTab",
                navigateFromToMeTab = true
            )
        ) {
            // Clear the entire back stack by popping up to the root destination (id 0)
            popUpTo(0) { inclusive = true }
        }
    }

    else if (AppConfig.isFromNotification) {

        // Dismisses the tapped notification, using a null tag and AppConfig.notificationId, before
        // routing.
        val notificationManager: NotificationManagerCompat =
            NotificationManagerCompat.from(context)
        notificationManager.cancel(null, AppConfig.notificationId)
        // Matching is case-insensitive, so "view live map" also opens plain tracking details with
        // both flags false.
        if (AppConfig.openTrackingDetails || AppConfig.notificationAction.equals("View Live Map", true)) {

            navigateToTrackingDetails(navController, false, false)
        } else {
            // If the action matches none of the three strings, this branch makes no navigation
            // call.
            if (AppConfig.notificationAction.equals("Change Delivery", true)) {

                navigateToTrackingDetails(navController, true, false)
            } else if (AppConfig.notificationAction.equals("Add Driver Instructions", true)) {
                // Only MyChoice users go straight to the driver instructions screen; others land
                // on tracking details with sysaTorAdded set.
                if (viewModel.userSessionStore.isMyChoiceUser()) {
                    // The tracking URL goes through Uri.encode before being passed as the address
                    // argument. Unlike the other branches, the back stack is kept.
                    navController.navigate(
                        TrackDestination.TrackingSysaTorScreen(
                            trackingNumber = AppConfig.notificationTrackingNumber,
                            address = Uri.encode(
                                AppConfig.notificationTrackingUrl,
                                "UTF-8"
                            ),
                            navigateFromNotification = true,
                            isBrineRenEnabled = true
                        )
                    )
                } else {
                    navigateToTrackingDetails(navController, false, true)
                }
            }
        }
    }

    else if (isFindLocationComplete.value == "CHECKED" && !hasLocationError.value && consentState.value == "CONSENT_CHECKED") {

        // The worker id is published to AppConfig only on the route to the home screen.
        AppConfig.workerId.value = workerID

        // Home Screen
        navController.navigate(
            HomeDestination.HomeScreen()
        ) {
            // Clear the entire back stack by popping up to the root destination (id 0)
            popUpTo(0) { inclusive = true }
        }
    } else if (isFindLocationComplete.value == "CHECKED" && !hasLocationError.value && consentState.value != "CONSENT_CHECKED") {
        // Upper-cases the country of the app locale, for example "de" to "DE", before the GDPR
        // lookup.
        val countryCode = AppConfig.localeFor(AppConfig.appLocale).country.uppercase()
        // A visible GDPR notice leads to ConsentSettingUI, and otherwise to ConsentScreenUI. Both
        // clear the back stack.
        val isGdprVisible = viewModel.isGdprVisible(context, countryCode).isGDPRVisible

        if (isGdprVisible) {
            navController.navigate(StartUpDestination.ConsentSettingUI()) {
                popUpTo(0) { inclusive = true }
            }
        } else {
            navController.navigate(StartUpDestination.ConsentScreenUI) {
                popUpTo(0) { inclusive = true }
            }
        }

    } else {
        // User agreement screen
        navController.navigate(StartUpDestination.UserAgreementUI) {
            popUpTo(0) { inclusive = true }
        }
    }
}

/**
 * The first flag becomes navigateFromChangeDeliveryNotification and the second
 * navigateFromBrineRenNotification. The callers pass (false, false) for live map, (true, false)
 * for change delivery and (false, true) for driver instructions for non-MyChoice users. Nothing is
 * popped, so the welcome screen stays below.
 */
fun navigateToTrackingDetails(
    navController: NavController,
    specifyDrivingInstructions: Boolean,
    isBrineRenAdded: Boolean
) {
    navController.navigate(
        TrackDestination.TrackingDetailsScreen(
            trackingNumber = AppConfig.notificationTrackingNumber,
            navigateTabType = "toMeTab",
            navigateFromToMeTab = true,
            navigateFromChangeDeliveryNotification = specifyDrivingInstructions,
            navigateFromBrineRenNotification = isBrineRenAdded
        )
    )

}
