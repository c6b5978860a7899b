package app.preferences.ui

import analytics2.AnalyticsEvent
import androidx.navigation.NavController
import app.support.Analytics
import app.support.AnalyticsMapper
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.PreferencesDestination
import com.galberio.mobile.android.preferences.taldarel.model.TaldaRelDataState
import com.lanvotro.instrument.LanvoTro
import org.json.JSONObject
import tracking.AnalyticsTracker

/**
 * The package upgrade card's action: the options screen reads the card's state from the entry it
 * was opened from, under "TaldaRelOptionDetails".
 */
fun handleOptionClick(upgradeData: TaldaRelDataState, navController: NavController) {
    navController.currentBackStackEntry?.savedStateHandle?.set("TaldaRelOptionDetails", upgradeData)
    navController.navigate(PreferencesDestination.TaldaRelOptionsScreen)
}

/**
 * The delivery hold's selection event, sent as the preferences open its screen: an edit of the
 * hold [vacationNumber] names, else an add.
 */
suspend fun preferences(userDataPreference: UserDataPreference, vacationNumber: String?) {
    val action = if (vacationNumber.isNullOrEmpty()) "Profile Menu (known): My Preferences - Delivery Hold - Add"
    else "Profile Menu (known): My Preferences - Delivery Hold - Edit"
    val data = AnalyticsMapper.buildPageData(userDataPreference, "Home/ProfileMenu/Preferences/DeliveryHold", action, "Home/ProfileMenu/Preferences")
    LanvoTro.sendEvent(72, action, JSONObject(data))
    if (Analytics.enabled) AnalyticsTracker.getInstance()?.track(AnalyticsEvent(action, data))
}
