/*
 * Records one view of the add-new-billing-address screen and then applies screen events to focus
 * and keyboard state. The parameters come from the view model's current user preference and the
 * app configuration, and they are logged once before collection begins. Because collect suspends
 * for the life of the flow, the caller stays suspended until the event flow completes.
 */
package address

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.support.Analytics
import app.support.AppConfig
import com.galberio.mobile.android.login.userlogin.LoginStatus
import com.galberio.mobile.android.login.userlogin.event.ScreenEvent
import kotlinx.coroutines.flow.Flow
import login.LoginViewModel

/**
 * Logs the screen view, then handles screen events until the flow completes.
 */
internal suspend fun trackScreenView(
    screenEvent: Flow<ScreenEvent>,
    vm: LoginViewModel,
    focusManager: FocusManager,
    loadingListener: SoftwareKeyboardController?,
    focusDirectionHandler: FocusRequester,
) {
    val screenName = "Payment: Select Payment Method - Add New Card - Add New Billing Address Screen"

    // The preference is read once, so later preference changes do not alter the logged parameters.
    val dataPreference = vm.userPreferenceStateAlias.value
    val tealiumValue = "TrackList/MoreOptionsMenu/ChangeDelivery/ChargedDCO/Checkout/SelectCreditCard/AddNewCreditCard/AddBillingAddress"
    // pairOf ignores the preference and returns tealium_id mapped to the screen path.
    val userLoginDetailsModel =
        PairFactory.pairOf(dataPreference, "userDataPreference", "tealium_id", tealiumValue)

    // myups_login_state below is 4 for any status but LoggedOut, and product_affiliation_mychoice
    // is 1 only for the two MyChoice statuses. WT.z_upsLocale falls back to en_US when
    // AppConfig.upsLocale is null.
    val screenTitlePair = "screen_title" to screenName

    // Order matters only if mapOf keeps the last duplicate; all keys here are distinct.
    val pairs = arrayOf<Pair<String, Any?>>(
        userLoginDetailsModel,
        screenTitlePair,
        "event_id" to "view",
        "system_event" to "screen",
        "content_group" to "Payment",
        "WT.z_osLocale" to LocaleNames.displayLanguageOf(AppConfig.localeCode, "getDisplayLanguage(...)"),
        "WT.z_upsLocale" to (AppConfig.upsLocale ?: "en_US"),
        "WT.z_env" to if (AppConfig.baseUrl == "https://onlinetools.example/") "PRODUCTION" else "TEST",
        "myups_login_state" to if (dataPreference.loginStatus != LoginStatus.LoggedOut) 4 else 1,
        "product_affiliation_mychoice" to if (dataPreference.loginStatus == LoginStatus.LoggedInMyChoice ||
            dataPreference.loginStatus == LoginStatus.LoggedInSocialMyChoice
        ) 1 else 0,
        "site_indicator" to "Parcelway Beta Native Android",
        "encrypted_login_id" to dataPreference.encryptedRegistrationNumber
    )
    // The event name and screen_title are both screenName.
    Analytics.logEvent(screenName, mapOf(*pairs))
    // Collect suspends until the flow completes, so it runs after the screen view is logged.
    screenEvent.collect(ScreenEventCollector(focusManager, loadingListener, focusDirectionHandler))
}
