/*
 * Handles a tap on a promo card whose content comes from a Feature06 object. Its cta and url
 * fields select the behaviour. A browser cta opens the url externally after placeholder
 * substitution. A native-page cta with the /preferences url records an analytics event, then
 * navigates to the account screen or to profile creation depending on hasProfile. The two checks
 * run independently, and a fixed tracking action runs on every tap whatever the cta.
 */
package app.promo.banner

import app.moremenu.actions.PromoCardTracker
import app.moremenu.actions.PromoScreenTag as ScreenAction
import app.moremenu.actions.trackListEvent
import app.nav.Logger2
import app.support.AppConfig
import app.support.ExternalLinkOpener
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination
import com.galberio.mobile.android.navigation.destination.ProfileDestination
import com.galberio.mobile.android.startup.datamodel.Feature06
import com.galberio.mobile.android.util.SourceScreenName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.ErrorLogger
import androidx.navigation.NavController
import android.content.Context

class BannerClickAction(
    val feature: Feature06,
    val coroutineScope: CoroutineScope,
    val userDataPreference: UserDataPreference,
    val hasProfile: Boolean,
    val navController: NavController,
    val context: Context,
    val sourceScreen: SourceScreenName
) : () -> Unit {
    override fun invoke() {
        feature.run {
            if (!cta.isNullOrBlank() && cta == "browser" && !url.isNullOrBlank()) {
                val linkUrl =
                    try {
                        // Example: with url {{baseUrl}}/track?l={{locale}}, the baseUrl
                        // placeholder and its trailing slash become AppConfig.baseUrl and the
                        // locale placeholder becomes AppConfig.locale; a url without placeholders
                        // passes through unchanged.
                        url.replace(
                            oldValue = "{{baseUrl}}/",
                            newValue = AppConfig.baseUrl
                        ).replace(oldValue = "{{locale}}", newValue = AppConfig.locale)
                    } catch (e: Exception) {
                        // On failure the link becomes empty, which the check below treats as
                        // nothing to open.
                        e.printStackTrace()
                        ""
                    }

                if (linkUrl.isNotEmpty()) ExternalLinkOpener.open(context, linkUrl)
            }

            // promo to go to profile screen
            if (!cta.isNullOrBlank() && cta == "native-page" && !url.isNullOrBlank() &&
                url == "/preferences"
            ) {
                try {
                    // Only the To Me and Track tabs get a named tag; any other source screen sends
                    // an empty tag.
                    val eventTag = when (sourceScreen) {
                        SourceScreenName.TO_ME_TAB -> "To Me Tab: Manage your delivery preferences with My Choice"
                        SourceScreenName.TRACK_TAB -> "Track Tab: Manage your delivery preferences with My Choice"
                        else -> ""
                    }
                    // The event is sent from a launched coroutine, so this try block only sees
                    // errors thrown while launching, and the navigation below does not wait for
                    // tracking.
                    coroutineScope.launch { trackListEvent(eventTag, userDataPreference, sourceScreen) }
                } catch (e: Exception) {
                    ErrorLogger.log(e)
                    Logger2.d("Promo card tealium error", e)
                }
                // Users with a profile go to the account screen; others go to profile creation
                // with fixed arguments.
                if (hasProfile) {
                    navController.navigate(ProfileDestination.UserAccountScreen)
                } else {
                    navController.navigate(
                        LoginAndSignUpDestination.CreateProfileScreen(null, true, null, true)
                    )
                }
            }

            // tracking save up to tag
            PromoCardTracker().screenActions[ScreenAction.TRACK_TAB_CSS_BANNER_SAVE_UP_TO_TAG]?.invoke()
        }
    }
}
