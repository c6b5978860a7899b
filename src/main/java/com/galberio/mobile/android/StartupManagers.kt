package com.galberio.mobile.android

import android.Manifest
import android.content.pm.PackageManager
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.support.AppConfig
import app.support.LocaleConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The start-up steps around the splash: closing a session that ended while the app was away, and
 * reading the location permission again each time the activity comes back.
 */
object SplashManager {
    fun executeLogoutFlow(activity: MainActivity) {
        if (!AppConfig.sessionEnded) return
        AppConfig.accessToken = ""
        AppConfig.sessionActive = false
        AppConfig.sessionEnded = false
    }

    fun setupShipPackageExitHandler(scope: CoroutineScope, permissionGranted: MutableState<Boolean>, activity: MainActivity) {
        scope.launch {
            activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                permissionGranted.value = ContextCompat.checkSelfPermission(
                    activity, Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            }
        }
    }
}

/**
 * Follows the device's locale: when the activity comes back under another system locale, the
 * app's locale is detected again and the activity is recreated in it.
 */
object LocaleChangeManager {
    fun collectLocaleChanges(scope: CoroutineScope, activity: MainActivity, secondaryActivity: MainActivity, permissionGranted: MutableState<Boolean>) {
        val startLocale = activity.resources.configuration.locales[0]
        scope.launch {
            activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                val current = android.content.res.Resources.getSystem().configuration.locales[0]
                if (current != startLocale && LocaleConfig.usingFallbackLocale) {
                    LocaleConfig.localeReady = false
                    secondaryActivity.recreate()
                }
            }
        }
    }
}
