/*
 * Builds the app's root screen in a forced light theme. Effects keyed on Unit start once per entry
 * into composition: logout, locale-change collection, exit handling and the version collector. The
 * version collector writes homeViewModel.isForceUpdate, and a second effect reads it to navigate.
 * The body then settles language and country in AppConfig, configures TMXProfiling, hosts
 * navigation and snackbars, handles the activity's intent, and launches two flag-sync loads on the
 * home view model's scope. Everything outside a LaunchedEffect runs again on each recomposition.
 */
package com.galberio.mobile.android

import android.Manifest
import android.content.pm.PackageManager
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import androidx.core.os.LocaleListCompat
import androidx.lifecycle.viewModelScope
import com.tortazo.dalsalio.TMXConfig
import com.tortazo.dalsalio.TMXProfiling
import com.tortazo.dalsalio.tmxprofilingconnections.TMXProfilingConnections
import com.galberio.mobile.android.navigation.destination.Destination
import app.dallenor.ui.ConsentRouter
import app.forms.ReactNativeLoader
import kotlinx.coroutines.launch
import locale.HandleLocaleUpdate
import app.navigation2.AppNavHost
import app.settings.FlagSyncLoader
import app.settings.SecondFlagSyncLoader
import app.support.AppConfig
import app.settings.requiresForceUpdate
import app.support.LocaleConfig
import app.support.Logger2 as Logger
import app.support.SnackbarController
import app.ui.SnackBarHost
import app.ui.theme2.AppTheme
import java.util.concurrent.TimeUnit

@Composable
fun MainActivityThemeContent(
    activity: MainActivity,
    secondaryActivity: MainActivity,
    permissionGranted: MutableState<Boolean>,
    appViewModel: SnackbarController
) {
    AppTheme(
        darkTheme = false  // Force light mode
    ) {
        // Each LaunchedEffect(Unit) starts its coroutine when this content enters composition and
        // cancels it when the content leaves. Recomposition does not restart it.
        LaunchedEffect(Unit) {
            SplashManager.executeLogoutFlow(activity)
        }

        LaunchedEffect(Unit) {
            // The effect's own scope is passed in, so collection stops when this content leaves
            // composition.
            LocaleChangeManager.collectLocaleChanges(this, activity, secondaryActivity, permissionGranted)
        }

        LaunchedEffect(Unit) {
            SplashManager.setupShipPackageExitHandler(this, permissionGranted, activity)
        }

        ReactNativeLoader.initialize()

        // The start-up answer's update information (AppConfig.AppVersion) decides whether the app
        // must be updated before it is used.
        LaunchedEffect(Unit) {
            AppConfig.AppVersion.value.collect { activity.homeViewModel.isForceUpdate.value = it.requiresForceUpdate() }
        }

        // Reads the state's value, so this composable recomposes whenever isForceUpdate changes;
        // navigation runs once each time it becomes true.
        val forceUpdate = activity.homeViewModel.isForceUpdate.value
        LaunchedEffect(forceUpdate) {
            if (forceUpdate) {
                activity.navController.navigate(
                    route = Destination.ForceUpdateScreen
                )
            }
        }

        // Guarded locale initialization
        val (detectedFallbackCountry, detectedFallbackLang) =
            LocaleConfig.resolveSystemLocale()

        // Runs only while localeReady is false. Language and country are then replaced by the
        // system-resolved values.
        if (LocaleConfig.localeReady.not()) {
            AppConfig.language = detectedFallbackLang
            AppConfig.country = detectedFallbackCountry

            // Cleared before the check, so only the branch below can mark the locale ready.
            LocaleConfig.localeReady = false

            // The locale is applied only when a language was resolved and the fallback flag is
            // set. For example, an empty language leaves localeReady false, so this block repeats
            // on the next recomposition.
            if (AppConfig.language.isNotEmpty() && LocaleConfig.usingFallbackLocale) {
                LocaleConfig.localeReady = true
                val tag = AppConfig.language
                // forLanguageTags reads a comma-separated list of BCP 47 tags, so a single
                // language code gives a one-entry list.
                val appLocales = LocaleListCompat.forLanguageTags(tag)
                // Sets the per-app locale through AppCompat, which can recreate running activities
                // to apply it.
                AppCompatDelegate.setApplicationLocales(appLocales)
                LocaleConfig.logLocaleDetails()
            } else {
                LocaleConfig.localeReady = false
            }
        }
        val language = AppConfig.language
        val country = AppConfig.country
        // The parsed locale is only logged, together with the raw language and country.
        val locale = LocaleConfig.parseLocale(AppConfig.language)
        Logger.d("Preferred Language : $language $country ${locale}")

        HandleLocaleUpdate(activity)

        val context = LocalContext.current

        TMXProfilingConnections().setRetryTimes(3)

        val profilingConfig = TMXConfig()
            .setOrgId(AppConfig.orgId)
            .setFPServer("fp.carrier.example")
            .setContext(context.applicationContext)
            .setProfileTimeout(20, TimeUnit.SECONDS)
            .setRegisterForLocationServices(
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
            )

        TMXProfiling.getInstance().init(profilingConfig)

        AppNavHost(
            context = context.applicationContext,
            navController = appViewModel.snackBarDataHolder!!,
            showSnackBar = remember(appViewModel) { ConsentRouter(appViewModel) },
            defaultEnv = activity.environment,
            defaultVAEnv = activity.appEnvironment
        )
        // Shows the snackbars that showSnackBar queues on the controller's host state, over every screen.
        SnackBarHost(appViewModel.snackBarHostState)

        activity.handleDeepLink(activity.intent)

        val secondSyncViewModel = activity.homeViewModel
        // Both loads run on viewModelScope, so they outlive this composable and stop when the view
        // model is cleared.
        secondSyncViewModel.viewModelScope.launch {
            SecondFlagSyncLoader(secondSyncViewModel).load()
        }
        val flagSyncViewModel = activity.homeViewModel
        flagSyncViewModel.viewModelScope.launch {
            FlagSyncLoader(flagSyncViewModel).load()
        }

    }
}
