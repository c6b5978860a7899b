package app.home

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import app.support.Analytics
import app.support.AnalyticsMapper
import app.ui.theme2.AppColors
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference

/** The screen name under which the What's New sheet is reported. */
const val TAG = "WhatsNewScreen"

/** The colours of the What's New sheet. */
object UPSThemeColor {
    val White: Color = Color.White
    val Black: Color get() = AppColors.black
    val Dark: Color get() = AppColors.dark
    val DarkBackground: Color get() = AppColors.darkBackground
}

/** The What's New sheet is shown: its screen view is reported for this user. */
fun UserDataPreference.track(screenName: String) {
    Analytics.trackState(
        screenName,
        AnalyticsMapper.buildViewData(this, "WHATS_NEW/VIEW", screenName, "WHATS_NEW", null, null)
    )
}

/** The text of a What's New key: the app's string of that name, else the key as it came. */
@SuppressLint("DiscouragedApi")
fun getValue(context: Context, key: String): String {
    if (key.isEmpty()) return ""
    val id = context.resources.getIdentifier(key, "string", context.packageName)
    return if (id != 0) context.getString(id) else key
}

/** The drawable of a What's New image name, or 0 when the app has none. */
@SuppressLint("DiscouragedApi")
fun getIdentifier(context: Context, name: String): Int =
    if (name.isBlank()) 0 else context.resources.getIdentifier(name, "drawable", context.packageName)

@Composable
fun getValueResources(): Resources = LocalContext.current.resources

/** Whether the screen is of the large (tablet) size class or bigger. */
fun Resources.isLarge(): Boolean =
    (configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE

/** A row with a title and a text below it; a tap calls [onClick]. [iconRes] 0: no icon. */
@Composable
fun ProfileDetailRow(title: String, modifier: Modifier, text: String, iconRes: Int, onClick: () -> Unit) {
    Row(modifier.fillMaxWidth().clickable(onClick = onClick)) {
        Column {
            Text(title, style = MaterialTheme.typography.titleSmall)
            if (text.isNotEmpty()) Text(text, style = MaterialTheme.typography.bodySmall)
        }
    }
}
