/*
 * Composable hook that takes the Application from the current composition's context and tries to
 * get a React Native host from it. Only when a host is found does it log the feature-flag
 * configuration, plus two bundle messages when the flags list Android bundles. It loads nothing
 * itself; its only visible effect is log output.
 */
package app.forms

import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.galberio.mobile.android.UpsApp
import app.support.AppConfig
import app.support.Logger2

object ReactNativeLoader {
/**
 * Looks up the ReactNativeHost from the Application and, when it is available,
 * logs the React Native bundle configuration taken from the feature flags.
 */
@Composable
@JvmStatic
fun initialize() {
    val context = LocalContext.current
    // Any exception while getting the host is logged and turned into null, so the failure never
    // leaves the composable and the logging below is skipped.
    val reactNativeHost = try {
        val application = context.applicationContext
        if (application is UpsApp) {
            application.getUpsReactNativeHost()
        } else {
            Log.w("ReactNativeHost", "ApplicationContext is not of type UpsApp")
            null
        }
    } catch (e: Exception) {
        Logger2.error("ReactNativeHost", "Failed to get ReactNativeHost", e)
        null
    }

    if (reactNativeHost != null) {
        Logger2.d("ReactNativeApp_Loader", "Feature Flag Configuration.${AppConfig.featureFlags.value}")
        val androidBundles = AppConfig.featureFlags.value?.androidBundles
        // A null flag set, a null list and an empty list all fail the comparison with true, so the
        // bundle messages are skipped in each case.
        if (androidBundles?.isNotEmpty() == true) {
            Logger2.d("ReactNativeApp_Loader", "Initializing React Native bundle management.")
            Logger2.d("ReactNativeApp_Loader","DEBUG build detected. Remote bundle download is disabled. Using local source.")
        }
    }
}
}
