/*
 * Builds and sends screen-view analytics events for the track details screens. The two
 * constructors put values of different types into the same two untyped fields, and each reader
 * casts them back. trackDetailsScreen and trackScreenView read the fields as UserDataPreference
 * and String, so they work only on an instance built from a UserDataPreference. apiCaller and
 * dataStore work only on one built from the repository and data store. trackDetailsScreen picks a
 * title and id for the screen variant and passes them to trackScreenView, which adds the login
 * state and environment values and logs the event.
 */
package app.analytics

import address.PairFactoryKt.makePair
import app.auth2.AuthRepository
import app.support.Analytics
import app.support.AppConfig
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.login.userlogin.LoginStatus
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference

class TrackDetailsAnalytics {

    // Holds the user preferences, or the data store when built with an API manager.
    private val dataManager: Any

    // Holds the tracking number, or the API manager when built with a data store.
    private var trackingNumber: Any

    /**
     * Puts the data store in dataManager and the repository in trackingNumber, the reverse of what
     * the field names suggest; apiCaller and dataStore depend on this placement.
     */
    constructor(apiManger: AuthRepository, ds: DataStoreManager) {
        dataManager = ds
        trackingNumber = apiManger
    }

    /**
     * The tracking number is fixed here and never reassigned in this class, so every event from
     * this instance reports this value.
     */
    constructor(userDataPreference: UserDataPreference) {
        dataManager = userDataPreference
        trackingNumber = ""
    }

    /** The API manager, when built with one: the repository's caller of the services. */
    val apiCaller: AuthRepository get() = trackingNumber as AuthRepository

    /** The data store, when built with an API manager. */
    val dataStore: DataStoreManager get() = dataManager as DataStoreManager

    /**
     * The id is prefixed to form the tealium id, for example "knownScreenFMD" gives
     * "TrackDetails/knownScreenFMD". WT.z_env is PRODUCTION only when baseUrl matches the one
     * production URL exactly. myups_login_state is 1 when logged out and 4 for any other status.
     * The MyChoice flag is 1 for either MyChoice login status.
     */
    private fun trackScreenView(screenTitle: String, id: String) {
        val dataManager = this.dataManager as UserDataPreference
        val tealiumId = "TrackDetails/$id"
        val trackingNumber = this.trackingNumber as String
        Analytics.logEvent(
            screenTitle,
            mapOf(
                "tracking_number" to trackingNumber,
                "tealium_id" to tealiumId,
                "screen_title" to screenTitle,
                "event_id" to "view",
                "system_event" to "screen",
                "content_group" to "TrackDetails",
                "WT.z_osLocale" to AppConfig.locale,
                makePair("WT.z_upsLocale", "en_US", AppConfig),
                "WT.z_env" to if (AppConfig.baseUrl == "https://onlinetools.parcel.example/") "PRODUCTION" else "TEST",
                "myups_login_state" to if (dataManager.loginStatus == LoginStatus.LoggedOut) 1 else 4,
                "product_affiliation_mychoice" to if (dataManager.loginStatus == LoginStatus.LoggedInMyChoice
                    || dataManager.loginStatus == LoginStatus.LoggedInSocialMyChoice
                ) 1 else 0,
                "site_indicator" to "Parcel Native Android",
                "encrypted_login_id" to dataManager.encryptedRegistrationNumber
            )
        )
    }

    /**
     * Track details screens according to the [fieldStringBuilder] value.
     */
    fun trackDetailsScreen(fieldStringBuilder: FieldStringBuilder) {
        // Each listed variant sends a fixed title and id. For example, KNOWN_NO_FMD_W_ALERTS logs
        // the title "Default View: Non-FMD - With Alerts/Notifications" with the tealium id
        // "TrackDetails/knownScreenNoFMDWithAlerts".
        when (fieldStringBuilder) {
            FieldStringBuilder.UNKNOWN_NO_FMD_W_NICKNAME -> trackScreenView(
                "Track Detail Default View - Nickname Added Screen",
                "unknownScreenWithNickname"
            )

            FieldStringBuilder.UNKNOWN_NO_FMD_W_NICKNAME_ENABLED -> trackScreenView(
                "Track Detail Default View Screen",
                "unknownScreenWithoutNickname"
            )

            FieldStringBuilder.KNOWN_NO_FMD -> trackScreenView(
                "Default View: Non-FMD",
                "knownScreenNoFMD"
            )

            FieldStringBuilder.KNOWN_NO_FMD_W_ALERTS -> trackScreenView(
                "Default View: Non-FMD - With Alerts/Notifications",
                "knownScreenNoFMDWithAlerts"
            )

            FieldStringBuilder.KNOWN_FMD -> trackScreenView(
                "Default View: With FMD Map",
                "knownScreenFMD"
            )
        }
    }
}
