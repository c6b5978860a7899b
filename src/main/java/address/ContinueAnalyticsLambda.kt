/*
 * Logs one analytics event for the Continue click on the add-new-billing-address screen. Its
 * parameter map is built from the view model's current user preference and the app configuration.
 */
package address

import app.support.Analytics
import app.support.AppConfig
import com.galberio.mobile.android.login.userlogin.LoginStatus
import login.LoginViewModel

internal suspend fun trackContinueAnalytics(vm: LoginViewModel) {
    val screenName = "Payment: SPM - New Card - Add New Billing Address - Continue"

    val dataPreference = vm.userPreferenceStateAlias.value
    val tealiumValue =
        "TrackList/MoreOptionsMenu/ChangeDelivery/ChargedDCO/Checkout/SelectCreditCard/AddNewCreditCard/AddBillingAddress/Continue"
    // pairOf ignores the preference and parameter name and returns tealium_id mapped to the click
    // path.
    val userLoginDetailsModel =
        PairFactory.pairOf(dataPreference, "userDataPreference", "tealium_id", tealiumValue)

    val screenTitlePair = "screen_title" to screenName

    // myups_login_state is 4 for any status but LoggedOut and 1 otherwise, and
    // product_affiliation_mychoice is 1 only for the two MyChoice statuses.
    val pairs = arrayOf<Pair<String, Any?>>(
        userLoginDetailsModel,
        screenTitlePair,
        "event_id" to "click",
        "system_event" to "button",
        "content_group" to "Payment",
        "WT.z_osLocale" to LocaleNames.displayLanguageOf(AppConfig.localeCode, "getDisplayLanguage(...)"),
        PairFactoryKt.makePair("WT.z_upsLocale", "en_US", AppConfig),
        "WT.z_env" to if (AppConfig.baseUrl == "https://onlinetools.example/") "PRODUCTION" else "TEST",
        "myups_login_state" to if (dataPreference.loginStatus != LoginStatus.LoggedOut) 4 else 1,
        "product_affiliation_mychoice" to if (dataPreference.loginStatus == LoginStatus.LoggedInMyChoice ||
            dataPreference.loginStatus == LoginStatus.LoggedInSocialMyChoice
        ) 1 else 0,
        "site_indicator" to "Parcelway Beta Native Android",
        "encrypted_login_id" to dataPreference.encryptedRegistrationNumber
    )
    // The event name is the billing address screen's name, and the Continue label travels only in
    // screen_title.
    Analytics.logEvent("Payment: Select Payment Method - Add New Card - Add New Billing Address Screen", mapOf(*pairs))
}
