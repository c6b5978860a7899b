package app.hub.ui

import android.content.res.Configuration
import android.util.Log
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import app.moremenu.actions.trackMoreMenuClick
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference

/** The event prompt on which a tap on the thanks-up card changes whether the cards show. */
const val ROC = "ROC"

/** In landscape the hub's list takes only the width of its content; in portrait the modifier stays. */
@Composable
fun Modifier.landScapeWrapContentWidth(): Modifier =
    if (LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE) wrapContentWidth() else this

/** Records the tap on the hub's contact card, which opens What's New. */
fun WhatsNewAction(userDataPreference: UserDataPreference) =
    trackMoreMenuClick(userDataPreference, "More Menu: What's New CTA")

/**
 * Stand-in for the app store's in-app rating prompt (an app-store service, not rebuilt): it only
 * records that the hub asked for the prompt.
 */
fun showInAppRating(userDataPreference: UserDataPreference) {
    Log.i("InAppRating", "rating prompt requested (" + userDataPreference.loginStatus + ")")
}
