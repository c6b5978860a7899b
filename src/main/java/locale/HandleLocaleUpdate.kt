package locale

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalConfiguration
import support.LocaleHelper

/**
 * Applies the app's language to the activity again whenever the configuration's locale changes.
 */
@Composable
fun HandleLocaleUpdate(activity: Activity) {
    val locale = LocalConfiguration.current.locales[0]
    LaunchedEffect(locale) {
        LocaleHelper.applyStartupLocale(activity)
    }
}
