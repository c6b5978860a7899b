/*
 * Route composables for the start-up and settings screens. Each gets its view models from Hilt for
 * the current view-model store owner and passes them, with the nav controller, to a screen
 * composable. Three routes take a nullable Context and assert it with !!, so their callers must
 * supply one.
 */
package app.navigation.screens

import android.content.Context
import android.content.res.AssetManager
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.toRoute
import app.countries2.AppSettings
import app.coroutines.BooleanSyncCoroutine
import app.coroutines.ContextLaunchAction
import app.sysator.PreferenceViewModel
import app.emailalerts.update.EmailAlertViewModel
import app.globalization.GlobalizationEvent
import app.preferences.ui.PhoneNumberCountryLookup
import app.payment.charges.CountrySelectionLambda as CountrySettingLambda
import app.payment.charges.TaggedLambda as PreferenceSettingLambda
import app.settings.ConsentSettingViewModel
import app.settings.NotificationListState
import app.ui.lambdas.ConsentGate
import app.ui.lambdas.ConsentSettingsScreen
import app.ui.lambdas.OnboardingScreen
import app.ui.lambdas.WelcomeScreen as PreferenceSettingsScreen
import app.ui.lambdas.TermsLaunchEffects
import app.ui.lambdas.WelcomeScreen
import app.claims.ui.PhoneNumberLambda as LaunchCountryPreferenceLambda
import app.claims.ui.ContextLambda as UserSettingLambda
import com.galberio.mobile.android.navigation.destination.StartUpDestination

/**
 * Route composables for the start-up and settings destinations. Each one
 * obtains its view model with [hiltViewModel], reads the typed route
 * arguments from the back-stack entry where the destination has any, and
 * delegates to the screen composable.
 */
@Composable
fun PreferenceSettingsRoute(
    navController: NavController
) {
    val vm: AppSettings = hiltViewModel()
    // All seven handlers wrap the same AppSettings instance, so events from the screen act on the
    // view model this route obtained. Each cast gives a handler the function type that
    // GlobalizationEvent takes in that position.
    val globalizationEvent = GlobalizationEvent(
        PreferenceSettingLambda(vm, 2) as (AssetManager) -> Unit,
        ContextLaunchAction(vm),
        UserSettingLambda(vm, 2) as (Context) -> Unit,
        CountrySettingLambda(vm, 2) as (String) -> Unit,
        PhoneNumberCountryLookup(vm, 2),
        LaunchCountryPreferenceLambda(vm, 1) as (String) -> Unit,
        BooleanSyncCoroutine(vm)
    )
    // PreferenceSettingsScreen is an import alias of WelcomeScreen, the composable that MenuRoute
    // also calls, with different arguments.
    PreferenceSettingsScreen(
        navController,
        globalizationEvent
    )
}

@Composable
fun ConsentRoute(
    navController: NavController,
    context: Context?
) {
    val vm: ConsentSettingViewModel = hiltViewModel()
    // A null context throws NullPointerException here, before the gate is composed.
    ConsentGate(
        context!!,
        navController,
        vm
    )
}

@Composable
fun ConsentSettingRoute(
    navController: NavController,
    context: Context?,
    entry: NavBackStackEntry
) {
    // The route arguments are decoded from the entry before the view model is obtained; the start-up
    // flow (not opened from the app settings) shows the screen in consent mode.
    val uiData = entry.toRoute<StartUpDestination.ConsentSettingUI>()
    val vm: ConsentSettingViewModel = hiltViewModel()
    // The last flag is the negation of navigateFromAppSettings with null treated as false. So null
    // or false gives true, and true gives false.
    ConsentSettingsScreen(
        navController,
        context!!,
        vm,
        !(uiData.navigateFromAppSettings ?: false)
    )
}

@Composable
fun PushNotificationPermissionRoute(
    navController: NavController,
    backStackEntry: NavBackStackEntry
) {
    val preferenceVm: PreferenceViewModel = hiltViewModel()
    val emailAlertVm: EmailAlertViewModel = hiltViewModel()
    val uiData = backStackEntry.toRoute<StartUpDestination.PushNotificationPermissionScreenUI>()
    // Two separate view models are handed over. A missing navigateFrom becomes an empty string.
    OnboardingScreen(
        navController,
        preferenceVm,
        emailAlertVm,
        uiData.navigateFrom ?: ""
    )
}

@Composable
fun MenuRoute(
    navController: NavController,
    context: Context?
) {
    val vm: NotificationListState = hiltViewModel()
    // Both MenuRoute and DialogRoute request NotificationListState, and each gets the instance for
    // its own store owner.
    WelcomeScreen(
        vm,
        context!!,
        navController
    )
}

@Composable
fun DialogRoute(
    navController: NavController,
    context: Context?
) {
    val vm: NotificationListState = hiltViewModel()
    // Unlike the other routes, this one passes context on without !!, so a null value reaches
    // TermsLaunchEffects.
    TermsLaunchEffects(
        navController,
        context,
        vm
    )
}
