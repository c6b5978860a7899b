/*
 * Builds the key-value maps that describe individual button clicks and screen views for analytics,
 * one builder per action. Every builder returns a new map with the same twelve keys: fixed labels
 * for the action, plus values derived at call time from the caller's UserDataPreference and from
 * AppConfig. displayLanguage, environmentName and the two UserDataPreference extensions supply the
 * shared derived values. The builders keep no state between calls, so each map reflects the
 * configuration and login status at the moment it is built. Two builders also take a country code,
 * which is appended to the screen title.
 */
package app.support

import com.galberio.mobile.android.login.userlogin.LoginStatus
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference

/**
 * Describes a click in the Preferences area of the profile menu. It is the only builder here whose
 * content_group is "Preferences". Because mapOf keeps insertion order, iterating the result yields
 * the keys in the order written.
 */
fun preferencesPageParams(userDataPreference: UserDataPreference): Map<String, Any?> {
    // Values are computed as the map is built. For a LoggedOut user, myups_login_state is 1 and
    // product_affiliation_mychoice is 0. For LoggedInMyChoice, they are 4 and 1. The map's Any?
    // value type lets encrypted_login_id hold whatever the preference holds, null included.
    return mapOf(
        "tealium_id" to "Home/ProfileMenu/Preferences",
        "screen_title" to "User Menu - Preferences Put Membership on Hold - Membership Deactivated - Reactivate Membership",
        "event_id" to "click",
        "system_event" to "button",
        "content_group" to "Preferences",
        "WT.z_osLocale" to displayLanguage(),
        "WT.z_upsLocale" to "en_US",
        "WT.z_env" to environmentName(),
        "myups_login_state" to (if (userDataPreference.isLoggedIn()) 4 else 1),
        "product_affiliation_mychoice" to (if (userDataPreference.isMyChoiceMember()) 1 else 0),
        "site_indicator" to "Parcelco Beta Native Android",
        "encrypted_login_id" to userDataPreference.encryptedRegistrationNumber
    )
}

/**
 * Click on the SysaTor option of the change-delivery options. Its screen title names adding driver
 * instructions.
 */
fun sysaTorParams(userDataPreference: UserDataPreference): Map<String, Any?> {
    // Apart from tealium_id and screen_title, every entry matches the other change-delivery click
    // builders.
    return mapOf(
        "tealium_id" to "ChangeDelivery/Options/SysaTorButton",
        "screen_title" to "Change Delivery Options: Add Driver Instructions",
        "event_id" to "click",
        "system_event" to "button",
        "content_group" to "ChangeDelivery",
        "WT.z_osLocale" to displayLanguage(),
        "WT.z_upsLocale" to "en_US",
        "WT.z_env" to environmentName(),
        "myups_login_state" to (if (userDataPreference.isLoggedIn()) 4 else 1),
        "product_affiliation_mychoice" to (if (userDataPreference.isMyChoiceMember()) 1 else 0),
        "site_indicator" to "Parcelco Beta Native Android",
        "encrypted_login_id" to userDataPreference.encryptedRegistrationNumber
    )
}

/**
 * Click on the change-delivery-date option. countryCode is interpolated into the title unchanged,
 * so "US" yields "Change Delivery Options: Change delivery date - US".
 */
fun changeDeliveryDateParams(userDataPreference: UserDataPreference, countryCode: String): Map<String, Any?> {
    // Only screen_title depends on the extra argument. The remaining keys follow the same
    // derivation as the other builders.
    return mapOf(
        "tealium_id" to "ChangeDelivery/Options/ChangeDeliveryDateButton",
        "screen_title" to "Change Delivery Options: Change delivery date - $countryCode",
        "event_id" to "click",
        "system_event" to "button",
        "content_group" to "ChangeDelivery",
        "WT.z_osLocale" to displayLanguage(),
        "WT.z_upsLocale" to "en_US",
        "WT.z_env" to environmentName(),
        "myups_login_state" to (if (userDataPreference.isLoggedIn()) 4 else 1),
        "product_affiliation_mychoice" to (if (userDataPreference.isMyChoiceMember()) 1 else 0),
        "site_indicator" to "Parcelco Beta Native Android",
        "encrypted_login_id" to userDataPreference.encryptedRegistrationNumber
    )
}

/**
 * Click on the change-delivery-window option. Unlike the date builder, it takes no country code.
 */
fun changeDeliveryWindowParams(userDataPreference: UserDataPreference): Map<String, Any?> {
    return mapOf(
        "tealium_id" to "ChangeDelivery/Options/ChangeDeliveryWindowButton",
        "screen_title" to "Change Delivery Options: Change delivery window",
        "event_id" to "click",
        "system_event" to "button",
        "content_group" to "ChangeDelivery",
        "WT.z_osLocale" to displayLanguage(),
        "WT.z_upsLocale" to "en_US",
        "WT.z_env" to environmentName(),
        "myups_login_state" to (if (userDataPreference.isLoggedIn()) 4 else 1),
        "product_affiliation_mychoice" to (if (userDataPreference.isMyChoiceMember()) 1 else 0),
        "site_indicator" to "Parcelco Beta Native Android",
        "encrypted_login_id" to userDataPreference.encryptedRegistrationNumber
    )
}

/**
 * Click on the deliver-to-another-address option of the change-delivery menu.
 */
fun deliverToAnotherAddressParams(userDataPreference: UserDataPreference): Map<String, Any?> {
    return mapOf(
        "tealium_id" to "ChangeDelivery/Options/DeliverToAnotherAddressButton",
        "screen_title" to "Change Delivery Options: Delivery to another address",
        "event_id" to "click",
        "system_event" to "button",
        "content_group" to "ChangeDelivery",
        "WT.z_osLocale" to displayLanguage(),
        "WT.z_upsLocale" to "en_US",
        "WT.z_env" to environmentName(),
        "myups_login_state" to (if (userDataPreference.isLoggedIn()) 4 else 1),
        "product_affiliation_mychoice" to (if (userDataPreference.isMyChoiceMember()) 1 else 0),
        "site_indicator" to "Parcelco Beta Native Android",
        "encrypted_login_id" to userDataPreference.encryptedRegistrationNumber
    )
}

/**
 * Click on the DravoVex option. Its screen title describes leaving the package with a neighbor.
 */
fun dravoVexParams(userDataPreference: UserDataPreference): Map<String, Any?> {
    return mapOf(
        "tealium_id" to "ChangeDelivery/Options/DravoVexButton",
        "screen_title" to "Change Delivery Options: Leave With a neighbor",
        "event_id" to "click",
        "system_event" to "button",
        "content_group" to "ChangeDelivery",
        "WT.z_osLocale" to displayLanguage(),
        "WT.z_upsLocale" to "en_US",
        "WT.z_env" to environmentName(),
        "myups_login_state" to (if (userDataPreference.isLoggedIn()) 4 else 1),
        "product_affiliation_mychoice" to (if (userDataPreference.isMyChoiceMember()) 1 else 0),
        "site_indicator" to "Parcelco Beta Native Android",
        "encrypted_login_id" to userDataPreference.encryptedRegistrationNumber
    )
}

/**
 * Click on the pick-up-at-a-location option. As with the date builder, the country code is
 * appended after " - " in screen_title.
 */
fun pickUpAtUpsLocationParams(userDataPreference: UserDataPreference, countryCode: String): Map<String, Any?> {
    return mapOf(
        "tealium_id" to "ChangeDelivery/Options/PickUpAtAParcelcoLocationButton",
        "screen_title" to "Change Delivery Options: Pick up at a Parcelco Location - $countryCode",
        "event_id" to "click",
        "system_event" to "button",
        "content_group" to "ChangeDelivery",
        "WT.z_osLocale" to displayLanguage(),
        "WT.z_upsLocale" to "en_US",
        "WT.z_env" to environmentName(),
        "myups_login_state" to (if (userDataPreference.isLoggedIn()) 4 else 1),
        "product_affiliation_mychoice" to (if (userDataPreference.isMyChoiceMember()) 1 else 0),
        "site_indicator" to "Parcelco Beta Native Android",
        "encrypted_login_id" to userDataPreference.encryptedRegistrationNumber
    )
}

/**
 * Click on the return-to-sender option of the change-delivery menu.
 */
fun returnToSenderParams(userDataPreference: UserDataPreference): Map<String, Any?> {
    return mapOf(
        "tealium_id" to "ChangeDelivery/Options/ReturnToSenderButton",
        "screen_title" to "Change Delivery Options: Return to sender",
        "event_id" to "click",
        "system_event" to "button",
        "content_group" to "ChangeDelivery",
        "WT.z_osLocale" to displayLanguage(),
        "WT.z_upsLocale" to "en_US",
        "WT.z_env" to environmentName(),
        "myups_login_state" to (if (userDataPreference.isLoggedIn()) 4 else 1),
        "product_affiliation_mychoice" to (if (userDataPreference.isMyChoiceMember()) 1 else 0),
        "site_indicator" to "Parcelco Beta Native Android",
        "encrypted_login_id" to userDataPreference.encryptedRegistrationNumber
    )
}

/**
 * Screen-view counterpart of the change-delivery click builders. It is the only builder here whose
 * event_id is "view" and system_event is "screen"; all others report "click" and "button".
 */
fun changeDeliveryOptionsScreenParams(userDataPreference: UserDataPreference): Map<String, Any?> {
    return mapOf(
        "tealium_id" to "ChangeDelivery/Options",
        "screen_title" to "Change Delivery: Options Screen",
        "event_id" to "view",
        "system_event" to "screen",
        "content_group" to "ChangeDelivery",
        "WT.z_osLocale" to displayLanguage(),
        "WT.z_upsLocale" to "en_US",
        "WT.z_env" to environmentName(),
        "myups_login_state" to (if (userDataPreference.isLoggedIn()) 4 else 1),
        "product_affiliation_mychoice" to (if (userDataPreference.isMyChoiceMember()) 1 else 0),
        "site_indicator" to "Parcelco Beta Native Android",
        "encrypted_login_id" to userDataPreference.encryptedRegistrationNumber
    )
}

/**
 * Resolves AppConfig.locale through AppConfig.localeFor on every call and returns the
 * display-language name of the result. A locale change is picked up by the next map built.
 */
fun displayLanguage(): String {
    return AppConfig.localeFor(AppConfig.locale).displayLanguage
}

// Only the production base URL counts as the production environment.
fun environmentName(): String {
    // Equality is an exact string match, so a URL that differs only by a missing trailing slash, a
    // different scheme or different letter case still reports "TEST".
    return if (AppConfig.baseUrl == "https://onlinetools.parcelco.example/") "PRODUCTION" else "TEST"
}

/**
 * Used by every builder to pick the myups_login_state value.
 */
fun UserDataPreference.isLoggedIn(): Boolean {
    // Only LoggedOut counts as logged out. Any other LoginStatus, MyChoice or not, returns true.
    return loginStatus != LoginStatus.LoggedOut
}

/**
 * Decides product_affiliation_mychoice for every builder.
 */
fun UserDataPreference.isMyChoiceMember(): Boolean {
    // Only these two statuses qualify. Any other logged-in status returns false, and so maps to 0.
    return loginStatus == LoginStatus.LoggedInMyChoice || loginStatus == LoginStatus.LoggedInSocialMyChoice
}

/**
 * Click on "Copy Tracking Number" in a track-list card's more-options menu. It is filed under the
 * "TrackList" content group.
 */
fun trackListCopyNumberParams(userDataPreference: UserDataPreference): Map<String, Any?> {
    return mapOf(
        "tealium_id" to "TrackList/MoreOptionsMenu/CopyTrackingNumber",
        "screen_title" to "More Options: Copy Tracking Number",
        "event_id" to "click",
        "system_event" to "button",
        "content_group" to "TrackList",
        "WT.z_osLocale" to displayLanguage(),
        "WT.z_upsLocale" to "en_US",
        "WT.z_env" to environmentName(),
        "myups_login_state" to (if (userDataPreference.isLoggedIn()) 4 else 1),
        "product_affiliation_mychoice" to (if (userDataPreference.isMyChoiceMember()) 1 else 0),
        "site_indicator" to "Parcelco Beta Native Android",
        "encrypted_login_id" to userDataPreference.encryptedRegistrationNumber
    )
}

/**
 * Copy-tracking-number click from the tracking detail view. Its tealium_id sits under the
 * TrackList path, but its content_group is "TrackingDetail". Anything grouping by either key will
 * therefore see it differently.
 */
fun trackDetailCopyNumberParams(userDataPreference: UserDataPreference): Map<String, Any?> {
    return mapOf(
        "tealium_id" to "TrackList/TrackDetail/CopyTrackingNumber",
        "screen_title" to "Copy Tracking Number",
        "event_id" to "click",
        "system_event" to "button",
        "content_group" to "TrackingDetail",
        "WT.z_osLocale" to displayLanguage(),
        "WT.z_upsLocale" to "en_US",
        "WT.z_env" to environmentName(),
        "myups_login_state" to (if (userDataPreference.isLoggedIn()) 4 else 1),
        "product_affiliation_mychoice" to (if (userDataPreference.isMyChoiceMember()) 1 else 0),
        "site_indicator" to "Parcelco Beta Native Android",
        "encrypted_login_id" to userDataPreference.encryptedRegistrationNumber
    )
}

/**
 * Click when the user selects a package card from a search. It is reported under "TrackList".
 */
fun packageCardSelectionParams(userDataPreference: UserDataPreference): Map<String, Any?> {
    // Same shared keys as the builders above. Only tealium_id, screen_title and content_group are
    // specific to this action.
    return mapOf(
        "tealium_id" to "TrackList/PackageCardSelection",
        "screen_title" to "Search For Package: Tracking Card Selection",
        "event_id" to "click",
        "system_event" to "button",
        "content_group" to "TrackList",
        "WT.z_osLocale" to displayLanguage(),
        "WT.z_upsLocale" to "en_US",
        "WT.z_env" to environmentName(),
        "myups_login_state" to (if (userDataPreference.isLoggedIn()) 4 else 1),
        "product_affiliation_mychoice" to (if (userDataPreference.isMyChoiceMember()) 1 else 0),
        "site_indicator" to "Parcelco Beta Native Android",
        "encrypted_login_id" to userDataPreference.encryptedRegistrationNumber
    )
}
