/*
 * Reports one button click to two analytics sinks. It builds a fixed set of key/value pairs from
 * the current user data and app configuration, and turns them into a map. It sends that map to
 * LanvoTro as a JSON object and, only when Analytics.enabled is true, also hands the same map to
 * the current AnalyticsTracker.
 */
package app.tracking.details

import address.LocaleNames
import address.PairFactory
import address.makePair
import app.support.Analytics
import app.support.AppConfig
import app.tracking.dco.TrackingDetailsViewModel
import analytics2.AnalyticsEvent
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.LoginStatus
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.CoroutineScope
import maps.MapUtils
import tracking.AnalyticsTracker
import org.json.JSONObject

/**
 * Reports a click on the Change Delivery Options button.
 */
class ChangeDeliveryButtonTracker(
    private val viewModel: TrackingDetailsViewModel
) {
    suspend fun invoke(scope: CoroutineScope) {
        // The flow's current value must be a non-null UserDataPreference, or the cast throws
        // before anything is sent.
        val dataPref = viewModel.userDataStateFlow.value as UserDataPreference

        // Login state is 4 for any status other than LoggedOut and 1 for LoggedOut. The
        // affiliation flag is 1 only for LoggedInMyChoice or LoggedInSocialMyChoice. WT.z_env is
        // PRODUCTION only when the base URL equals the single value compared here, otherwise TEST.
        val pairs = arrayOf(
            PairFactory.checkedPair(dataPref, "userDataPreference", "tealium_id", "ChangeDelivery/Button"),
            "screen_title" to "Change Delivery: Change Delivery Options Button",
            "event_id" to "click",
            "system_event" to "button",
            "content_group" to "ChangeDelivery",
            "WT.z_osLocale" to LocaleNames.displayLanguageOf(
                AppConfig.languageCode,
                "getDisplayLanguage(...)"
            ),
            makePair("WT.z_upsLocale", "en_US", AppConfig),
            "WT.z_env" to if (AppConfig.baseUrl == "https://onlinetools.example/") {
                "PRODUCTION"
            } else {
                "TEST"
            },
            "myups_login_state" to if (dataPref.getLoginStatus() != LoginStatus.LoggedOut) 4 else 1,
            "product_affiliation_mychoice" to if (dataPref.getLoginStatus() == LoginStatus.LoggedInMyChoice ||
                dataPref.getLoginStatus() == LoginStatus.LoggedInSocialMyChoice
            ) 1 else 0,
            "site_indicator" to "Acme Beta Native Android",
            "encrypted_login_id" to dataPref.getEncryptedRegistrationNumber()
        )

        val params = MapUtils.toMap(pairs)

        LanvoTro.sendEvent(
            72,
            "Change Delivery: Change Delivery Options Button",
            JSONObject(params)
        )

        if (Analytics.enabled) {
            AnalyticsTracker.TrackerHolder.current()
                ?.track(AnalyticsEvent("Change Delivery: Change Delivery Options Button", params))
        }
    }
}
