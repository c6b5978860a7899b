/*
 * Shows the promo card described by the current Feature06 configuration on the To Me and Track
 * tabs. Visibility depends on the tab and on the Feature16 delivery-day game flag. Taps go to a
 * BannerClickAction that is remembered for the current inputs. When no Feature06 is loaded,
 * nothing is composed.
 */
package app.promo.banner

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import coil3.compose.k_2
import app.support.AppConfig
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.startup.datamodel.Feature06
import com.galberio.mobile.android.startup.datamodel.Feature16
import com.galberio.mobile.android.util.SourceScreenName
import kotlinx.coroutines.CoroutineScope
import androidx.navigation.NavController
@Composable
fun showPromoBanner(
    coroutineScope: CoroutineScope,
    navController: NavController,
    sourceScreen: SourceScreenName,
    userDataPreference: UserDataPreference,
    hasProfile: Boolean
) {
    val context = LocalContext.current

    val dayFeature = AppConfig.feature16State.value as Feature16?
    val deliveryDayGameEnabled =
        dayFeature?.deliveryDayGameEnabled.toBoolean()

    // Example: on TO_ME_TAB the banner shows only while the game is disabled; on TRACK_TAB it
    // always shows; on any other screen it stays hidden.
    val banner1MainCondition =
        (sourceScreen == SourceScreenName.TO_ME_TAB && !deliveryDayGameEnabled) ||
                sourceScreen == SourceScreenName.TRACK_TAB

    // A null Feature06 skips the banner entirely, including its visibility animation.
    val feature = AppConfig.feature06State.value as Feature06?
    feature?.let {
        AnimatedVisibility(
            visible = banner1MainCondition,
            modifier = k_2.c(Modifier),
        ) {
            renderFeatureCard(
                it,
                remember(it, coroutineScope, userDataPreference, hasProfile, navController, context, sourceScreen) {
                    BannerClickAction(
                        it,
                        coroutineScope,
                        userDataPreference,
                        hasProfile,
                        navController,
                        context,
                        sourceScreen
                    )
                }
            )
        }
    }


}
