/*
 * Builds the key-value maps sent as Tealium analytics events: screen views, button clicks, link
 * clicks, change-delivery events and page-action data. Each builder works out the login state and
 * the MyChoice flag from the same nullable user data, through isLoggedIn and isMyChoiceMember.
 * Each builder also reads the locale and environment from AppConfig when it is called, so the
 * values follow whatever AppConfig holds at that moment. Most of the later functions forward to
 * buildButtonClickParams or buildScreenViewParams, so changing a key in either of those changes
 * the output of every function that forwards to it. The object keeps no state between calls.
 */
package app.support

import com.galberio.mobile.android.login.userlogin.LoginStatus
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference

/**
 * Maps domain models to Tealium analytics event properties.
 */
object AnalyticsMapper {

    // Values reported as "myups_login_state"
    private const val LOGGED_IN = 4
    /**
     * Only these two values are ever written to myups_login_state, and every builder picks between
     * them with isLoggedIn, so a null user is sent as NOT_LOGGED_IN.
     */
    private const val NOT_LOGGED_IN = 1

    // ============== Common Fields ==============
    
    fun getEnvironment(): String {
        // The comparison is an exact string match, so any other base URL is reported as TEST,
        // including the same host without the trailing slash or in different letter case.
        return if (AppConfig.baseUrl == "https://onlinetools.galberio.com/") {
            "PRODUCTION"
        } else {
            "TEST"
        }
    }

    fun isLoggedIn(userData: UserDataPreference?): Boolean {
        // Every status other than LoggedOut counts as logged in, so a new LoginStatus value is
        // reported as logged in unless this check changes. No user data counts as logged out.
        return userData != null && userData.loginStatus != LoginStatus.LoggedOut
    }

    /**
     * A null preference gives false here because a null status never equals either enum constant,
     * so callers send 0 for the MyChoice flag when no user data is given.
     */
    fun isMyChoiceMember(userData: UserDataPreference?): Boolean {
        return userData?.loginStatus == LoginStatus.LoggedInMyChoice ||
               userData?.loginStatus == LoginStatus.LoggedInSocialMyChoice
    }

    // ============== Screen View Tracking ==============
    
    @JvmStatic
    fun buildPageViewParams(data: TealiumData): LinkedHashMap<String, Any?> {
        // Login state, MyChoice flag and encrypted id all come from this one object taken from the
        // TealiumData bundle.
        val userData = data.userDataPreference
        val loginStatus = if (isLoggedIn(userData)) LOGGED_IN else NOT_LOGGED_IN
        
        // Unlike the other builders, this map drops every entry whose value is null, so an unset
        // field such as promoCode or orderId is left out rather than sent as null. filterTo copies
        // the entries into a LinkedHashMap, which keeps the key order listed here. For example,
        // with only tealiumId, screenName and contentGroup set among the data fields, the segment
        // keys that hold null vanish.
        return mapOf(
            // Common fields
            "tealium_id" to data.tealiumId,
            "screen_title" to data.screenName,
            "event_id" to "view",
            "system_event" to "screen",
            "content_group" to data.contentGroup,
            
            // Environment
            "WT.z_osLocale" to AppConfig.osLocale,
            "WT.z_upsLocale" to "en_US",
            "WT.z_env" to getEnvironment(),
            
            // Login/User type
            "myups_login_state" to loginStatus,
            "product_affiliation_mychoice" to if (isMyChoiceMember(userData)) 1 else 0,
            
            // Site indicator
            "site_indicator" to "UPS Native Android",
            
            // Common segment attributes
            "PromoCode_Screen" to data.promoCode,
            "ship_from" to data.shipFrom,
            "ship_to" to data.shipTo,
            "payment_methodtemp" to data.paymentMethod,
            "shipping_service" to data.shippingService,
            "currency" to data.currency,
            "gross_revenue" to data.grossRevenue,
            "order_id" to data.orderId,
            "rate_type" to data.shippingRateType,
            "shipping_package_count" to data.packageCount,
            "step" to data.step,
            "journey_step_number" to data.stepNumber,
            "journey" to data.journey,
            "address_type" to data.addressType,
            "payment_account" to data.paymentAccount,
            "completion_event" to data.completionEvent,
            "encrypted_login_id" to userData.encryptedRegistrationNumber
        ).filterTo(LinkedHashMap<String, Any?>()) { it.value != null }
    }

    // ============== Change Delivery Flow ==============
    
    /**
     * Build params for change delivery button click
     */
    @JvmStatic
    fun buildChangeDeliveryClickParams(
        userDataPreference: UserDataPreference?,
        tealiumId: String?,
        screenName: String?,
        requesterCountry: String
    ): Map<String, Any?> {
        val loginStatus = if (isLoggedIn(userDataPreference)) LOGGED_IN else NOT_LOGGED_IN
        
        // Null values are kept as entries here, not filtered. The screen title joins the screen
        // name and country with a spaced dash: screenName "Tracking" and requesterCountry "US"
        // give "Tracking - US", and a null screenName gives "null - US" through string templating.
        // The result is a read-only Map, unlike the view variant below.
        return mapOf(
            "tealium_id" to tealiumId,
            "screen_title" to "$screenName - $requesterCountry",
            "event_id" to "click",
            "system_event" to "button",
            "content_group" to "ChangeDelivery",
            "WT.z_osLocale" to AppConfig.osLocale,
            "WT.z_upsLocale" to "en_US",
            "WT.z_env" to getEnvironment(),
            "myups_login_state" to loginStatus,
            "product_affiliation_mychoice" to if (isMyChoiceMember(userDataPreference)) 1 else 0,
            "site_indicator" to "UPS Native Android",
            "encrypted_login_id" to userDataPreference?.encryptedRegistrationNumber
        )
    }

    /**
     * Build params for change delivery page view
     */
    @JvmStatic
    fun buildChangeDeliveryViewParams(
        userDataPreference: UserDataPreference?,
        tealiumId: String?,
        screenName: String?,
        requesterCountry: String
    ): LinkedHashMap<String, Any?> {
        val loginStatus = if (isLoggedIn(userDataPreference)) LOGGED_IN else NOT_LOGGED_IN
        
        // This map has the same keys and values as the click variant, except that event_id is
        // "view" and system_event is "screen". linkedMapOf returns a mutable LinkedHashMap in this
        // key order, so callers can add entries.
        return linkedMapOf(
            "tealium_id" to tealiumId,
            "screen_title" to "$screenName - $requesterCountry",
            "event_id" to "view",
            "system_event" to "screen",
            "content_group" to "ChangeDelivery",
            "WT.z_osLocale" to AppConfig.osLocale,
            "WT.z_upsLocale" to "en_US",
            "WT.z_env" to getEnvironment(),
            "myups_login_state" to loginStatus,
            "product_affiliation_mychoice" to if (isMyChoiceMember(userDataPreference)) 1 else 0,
            "site_indicator" to "UPS Native Android",
            "encrypted_login_id" to userDataPreference?.encryptedRegistrationNumber
        )
    }

    /**
     * Page data of an action taken on a screen: the page, the action and the parent page, with the
     * user's login state.
     */
    @JvmStatic
    fun buildPageData(
        dataPreference: UserDataPreference?,
        pageName: String,
        pageAction: String,
        pageParent: String
    ): Map<String, Any?> = mapOf(
        "page_name" to pageName,
        "page_action" to pageAction,
        "page_parent" to pageParent,
        "WT.z_env" to getEnvironment(),
        "myups_login_state" to if (isLoggedIn(dataPreference)) LOGGED_IN else NOT_LOGGED_IN,
        "product_affiliation_mychoice" to if (isMyChoiceMember(dataPreference)) 1 else 0,
        "site_indicator" to "UPS Native Android"
    )

    // ============== Button/Action Clicks ==============
    
    /**
     * Build params for generic button click
     */
    @JvmStatic
    fun buildButtonClickParams(
        userDataPreference: UserDataPreference?,
        tealiumId: String,
        screenName: String,
        contentGroup: String?
    ): Map<String, Any?> {
        val loginStatus = if (isLoggedIn(userDataPreference)) LOGGED_IN else NOT_LOGGED_IN
        
        // This is the generic click map, and every four-argument function below that forwards here
        // returns it unchanged. A null content_group stays in the map as a null entry.
        return mapOf(
            "tealium_id" to tealiumId,
            "screen_title" to screenName,
            "event_id" to "click",
            "system_event" to "button",
            "content_group" to contentGroup,
            "WT.z_osLocale" to AppConfig.osLocale,
            "WT.z_upsLocale" to "en_US",
            "WT.z_env" to getEnvironment(),
            "myups_login_state" to loginStatus,
            "product_affiliation_mychoice" to if (isMyChoiceMember(userDataPreference)) 1 else 0,
            "site_indicator" to "UPS Native Android",
            "encrypted_login_id" to userDataPreference?.encryptedRegistrationNumber
        )
    }

    // ============== Link Clicks ==============

    /**
     * Build params for link events
     */
    @JvmStatic
    fun buildLinkClickParams(
        userDataPreference: UserDataPreference?,
        eventId: String?,
        linkName: String?,
        linkPageId: String,
        contentGroup: String?
    ): LinkedHashMap<String, Any?> {
        val loginStatus = if (isLoggedIn(userDataPreference)) LOGGED_IN else NOT_LOGGED_IN
        
        // Link events carry no tealium_id, screen_title or encrypted_login_id, and system_event is
        // always "screen". The caller supplies event_id, which may be null, and link_name and
        // link_page_id come last in the order.
        return linkedMapOf(
            "event_id" to eventId,
            "system_event" to "screen",
            "content_group" to contentGroup,
            "WT.z_osLocale" to AppConfig.osLocale,
            "WT.z_upsLocale" to "en_US",
            "WT.z_env" to getEnvironment(),
            "myups_login_state" to loginStatus,
            "product_affiliation_mychoice" to if (isMyChoiceMember(userDataPreference)) 1 else 0,
            "site_indicator" to "UPS Native Android",
            "link_name" to linkName,
            "link_page_id" to linkPageId
        )
    }

    // ============== Screen-based Tracking ==============
    
    /**
     * Build params for VIEW events with optional step/journey tracking
     */
    @JvmStatic
    fun buildScreenViewParams(
        userDataPreference: UserDataPreference?,
        tealiumId: String,
        screenTitle: String,
        contentGroup: String?,
        step: String? = null,
        journeyStepNumber: String? = null
    ): LinkedHashMap<String, Any?> {
        val loginStatus = if (isLoggedIn(userDataPreference)) LOGGED_IN else NOT_LOGGED_IN
        
        // This is the base view map; the optional journey keys are appended after
        // encrypted_login_id, and only when they are present.
        val params = linkedMapOf<String, Any?>(
            "tealium_id" to tealiumId,
            "screen_title" to screenTitle,
            "event_id" to "view",
            "system_event" to "screen",
            "content_group" to contentGroup,
            "WT.z_osLocale" to AppConfig.osLocale,
            "WT.z_upsLocale" to "en_US",
            "WT.z_env" to getEnvironment(),
            "myups_login_state" to loginStatus,
            "product_affiliation_mychoice" to if (isMyChoiceMember(userDataPreference)) 1 else 0,
            "site_indicator" to "UPS Native Android",
            "encrypted_login_id" to userDataPreference?.encryptedRegistrationNumber
        )
        
        // isNullOrBlank skips null, empty and whitespace-only values, so a step of "  " adds no
        // key, while "2" adds step = "2".
        if (!step.isNullOrBlank()) {
            params["step"] = step
        }
        // This is checked independently of step, so a journey step number can be sent without a
        // step and the other way round.
        if (!journeyStepNumber.isNullOrBlank()) {
            params["journey_step_number"] = journeyStepNumber
        }
        
        // The map is returned mutable, so callers may add further keys, which keep their insertion
        // order.
        return params
    }

    /**
     * Build params for VIEW events without step/journey tracking
     */
    @JvmStatic
    fun buildSimpleScreenViewParams(
        userData: UserDataPreference?,
        tealiumId: String,
        screenTitle: String,
        contentGroup: String?
    ): LinkedHashMap<String, Any?> {
        // Passing null for both optional values means step and journey_step_number are never
        // added.
        return buildScreenViewParams(userData, tealiumId, screenTitle, contentGroup, null, null)
    }

    // The menu trackers name the link fields after the keys they fill: the button path is the
    // link page id and the button section the content group.
    @JvmStatic
    fun buildLinkClickParams(
        userDataPreference: UserDataPreference?,
        button: String,
        link_name: String?,
        button_section: String?,
        configuration_id: String?,
        packageDetails: Any?
    ): LinkedHashMap<String, Any?> {
        // This five-argument call resolves to the link builder above, with eventId fixed to
        // "link". The button value fills link_page_id and button_section fills content_group.
        val params = buildLinkClickParams(userDataPreference, "link", link_name, button, button_section)
        // These extra keys are added after link_page_id only when they are non-null, so a missing
        // configuration or package detail leaves no key at all, while the base map keeps its own
        // nulls.
        if (configuration_id != null) params["configuration_id"] = configuration_id
        if (packageDetails != null) params["package_details"] = packageDetails
        return params
    }

    /** The screen-view parameters under the names that the log-only trackers use. */
    @JvmStatic
    fun buildLogData(userData: UserDataPreference?, tealiumId: String, screenTitle: String, contentGroup: String?, step: String?, journeyStepNumber: String?) =
        buildScreenViewParams(userData, tealiumId, screenTitle, contentGroup, step, journeyStepNumber)

    /**
     * This gives the same result as buildLogData, but the defaults let callers omit step and
     * journeyStepNumber, which then add no keys.
     */
    @JvmStatic
    fun buildPageMap(userData: UserDataPreference?, tealiumId: String, screenTitle: String, contentGroup: String?, step: String? = null, journeyStepNumber: String? = null) =
        buildScreenViewParams(userData, tealiumId, screenTitle, contentGroup, step, journeyStepNumber)

    // The same click parameters under the names that their callers use.

    /** The click parameters under the name the What's New banner's dismissal builds them by. */
    @JvmStatic
    fun buildActionData(userDataPreference: UserDataPreference?, tealiumId: String, screenName: String, contentGroup: String?) =
        buildButtonClickParams(userDataPreference, tealiumId, screenName, contentGroup)

    /** The screen-view parameters under the name the What's New banner's view builds them by. */
    @JvmStatic
    fun buildViewData(userData: UserDataPreference?, tealiumId: String, screenTitle: String, contentGroup: String?, step: String?, journeyStepNumber: String?) =
        buildScreenViewParams(userData, tealiumId, screenTitle, contentGroup, step, journeyStepNumber)

    /**
     * The four-argument form returns the read-only map from buildButtonClickParams, while the
     * six-argument form below copies it into a new LinkedHashMap.
     */
    @JvmStatic
    fun buildEventData(userDataPreference: UserDataPreference?, tealiumId: String, screenName: String, contentGroup: String?) =
        buildButtonClickParams(userDataPreference, tealiumId, screenName, contentGroup)

    /** The click parameters in their order, under the six-argument form the rewards trackers call (journey step unused, as in [buildEventAttributes]). */
    @JvmStatic
    fun buildEventData(userDataPreference: UserDataPreference?, tealiumId: String, screenName: String, contentGroup: String?, step: String?, journeyStepNumber: String?): LinkedHashMap<String, Any?> =
        LinkedHashMap(buildButtonClickParams(userDataPreference, tealiumId, screenName, contentGroup))

    /**
     * This returns the click map unchanged. The six-argument buildEventMap below adds step keys on
     * top of it, skipping only null, so an empty step string is still sent there, unlike in
     * buildScreenViewParams.
     */
    @JvmStatic
    fun buildEventMap(userDataPreference: UserDataPreference?, tealiumId: String, screenName: String, contentGroup: String?) =
        buildButtonClickParams(userDataPreference, tealiumId, screenName, contentGroup)

    /** The click parameters, with the journey's step and its number when the flow has them. */
    @JvmStatic
    fun buildEventMap(userDataPreference: UserDataPreference?, tealiumId: String, screenName: String, contentGroup: String?,
                      step: String?, journeyStepNumber: String?): Map<String, Any?> =
        buildButtonClickParams(userDataPreference, tealiumId, screenName, contentGroup) +
            listOfNotNull(step?.let { "step" to it }, journeyStepNumber?.let { "journey_step_number" to it })

    /**
     * This forwards all four arguments to buildButtonClickParams and returns its read-only map as
     * is.
     */
    @JvmStatic
    fun buildAttributes(userDataPreference: UserDataPreference?, tealiumId: String, screenName: String, contentGroup: String?) =
        buildButtonClickParams(userDataPreference, tealiumId, screenName, contentGroup)

    /**
     * This forwards unchanged, so its map has event_id "click" and system_event "button", as every
     * button-click builder here does.
     */
    @JvmStatic
    fun buttonClick(userDataPreference: UserDataPreference?, tealiumId: String, screenName: String, contentGroup: String?) =
        buildButtonClickParams(userDataPreference, tealiumId, screenName, contentGroup)

    /**
     * A null userDataPreference still yields a full map here, with myups_login_state 1,
     * product_affiliation_mychoice 0 and a null encrypted_login_id entry.
     */
    @JvmStatic
    fun eventProperties(userDataPreference: UserDataPreference?, tealiumId: String, screenName: String, contentGroup: String?) =
        buildButtonClickParams(userDataPreference, tealiumId, screenName, contentGroup)

    /**
     * Step and journeyStepNumber default to null and do not reach the map, so the result equals
     * buildButtonClickParams; only the six-argument buildEventMap adds those keys.
     */
    @JvmStatic
    fun buildEventAttributes(userDataPreference: UserDataPreference?, tealiumId: String, screenName: String, contentGroup: String?, step: String? = null, journeyStepNumber: String? = null) =
        buildButtonClickParams(userDataPreference, tealiumId, screenName, contentGroup)

    /**
     * This forwards all six arguments, so step and journey number are added only when they are
     * non-blank, as in buildScreenViewParams.
     */
    @JvmStatic
    fun buildScreenViewData(userDataPreference: UserDataPreference?, tealiumId: String, screenTitle: String, contentGroup: String?, step: String?, journeyStepNumber: String?) =
        buildScreenViewParams(userDataPreference, tealiumId, screenTitle, contentGroup, step, journeyStepNumber)

    /**
     * This forwards to the generic click builder, and content_group is whatever the caller passes,
     * including null.
     */
    @JvmStatic
    fun buildEventProperties(userDataPreference: UserDataPreference?, tealiumId: String, screenName: String, contentGroup: String?) =
        buildButtonClickParams(userDataPreference, tealiumId, screenName, contentGroup)

    /**
     * The click map comes back unfiltered: tealiumId and screenName are non-null parameters, but a
     * null contentGroup stays as an entry.
     */
    @JvmStatic
    fun toEventData(userDataPreference: UserDataPreference?, tealiumId: String, screenName: String, contentGroup: String?) =
        buildButtonClickParams(userDataPreference, tealiumId, screenName, contentGroup)

    /**
     * This returns the shared click map under this name, so changing buildButtonClickParams
     * changes this result too.
     */
    @JvmStatic
    fun eventMap(userDataPreference: UserDataPreference?, tealiumId: String, screenName: String, contentGroup: String?) =
        buildButtonClickParams(userDataPreference, tealiumId, screenName, contentGroup)

    /**
     * This takes the same arguments as buildButtonClickParams and returns the same click map.
     */
    @JvmStatic
    fun gmaEventPath(userDataPreference: UserDataPreference?, tealiumId: String, screenName: String, contentGroup: String?) =
        buildButtonClickParams(userDataPreference, tealiumId, screenName, contentGroup)

    /** A click sent under its screen name with the click parameters, as the delivery photo's trackers send theirs. */
    @JvmStatic
    fun trackAction(userDataPreference: UserDataPreference?, tealiumId: String, screenName: String, contentGroup: String?) =
        Analytics.trackEvent(screenName, buildButtonClickParams(userDataPreference, tealiumId, screenName, contentGroup))
}
