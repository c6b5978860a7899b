package app.support

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.auth3.LinkSocialAccountModel
import com.galberio.mobile.android.configuration.PickupsConfiguration
import com.galberio.mobile.android.configuration.ProfileConfiguration
import com.galberio.mobile.android.configuration.UPSMyChoiceConfiguration
import com.galberio.mobile.android.globalization.model.Country
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.startup.datamodel.Feature06
import com.galberio.mobile.android.startup.datamodel.Feature16
import com.galberio.mobile.android.startup.datamodel.Version
import com.galberio.mobile.android.util.adobetarget.PromoResponse
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.Locale
import kotlin.reflect.KClass

/**
 * The app's settings and session values: the environment's addresses, the tokens and ids of the
 * session, the locale and country, the flags set from the start-up and configuration answers, and
 * the states that the screens observe. One set of values for the whole process, kept in the
 * companion.
 *
 * The web addresses all derive from [baseUrl], which a run or a test points elsewhere with the
 * system property `app.baseUrl` (for example at a server on this machine).
 */
class AppConfig {

    /** A signed-in user whose id is kept while a password is reset. */
    class CurrentUser(var userId: String = "")

    /** The user name and e-mail entered on the reset-password screen, kept for the screens after it. */
    class ResetPasswordInfo(var userName: String = "", var email: String = "")

    /** The update information (available, type, version code and name) of the start-up answer. */
    object AppVersion {
        val value = MutableStateFlow<Version?>(null)

        fun update(version: Version) {
            value.value = version
        }
    }

    /** The locale values under the names that older screens use. */
    object AppConstants {
        val appLanguage: String get() = language
    }

    companion object AppEnvironmentHolder {

        // ---------------- environment and its addresses ----------------

        /** The web and API base address; it ends with a slash. */
        @JvmField var baseUrl: String = System.getProperty("app.baseUrl", "https://www.parcel-carrier.example/")

        fun getBaseUrl(): String = baseUrl

        val BASE_URL: String get() = baseUrl
        val apiBaseUrl: String get() = baseUrl
        val webBaseUrl: String get() = baseUrl
        val baseWebUrl: String get() = baseUrl
        val baseWebPageUrl: String get() = baseUrl
        val displayBaseUrl: String get() = baseUrl
        val signupBaseUrl: String get() = baseUrl
        val cookieUrl: String get() = baseUrl
        val PREFERENCES_URL: String get() = baseUrl
        val BASE_TRACKING_URL: String get() = baseUrl
        val environmentUrl: String get() = baseUrl
        val COOKIE_URL: String get() = baseUrl

        /** Pages that take the locale appended: ship, ship history, quote, find locations. */
        val shipUrl: String get() = baseUrl + "ship?loc="
        val shipHistoryUrl: String get() = baseUrl + "ship/history?loc="
        val quoteUrl: String get() = baseUrl + "quote?loc="
        val findLocationsUrl: String get() = baseUrl + "dropoff?loc="

        /** The staging forms take the device description through String.format. */
        val shipStagingUrlPrefix: String get() = baseUrl + "ship?loc="
        const val shipStagingUrlSuffix = "&%s"
        val shipHistoryStagingUrlPrefix: String get() = baseUrl + "ship/history?loc="
        const val shipHistoryStagingUrlSuffix = "&%s"
        val quoteStagingUrl: String get() = baseUrl + "quote?%s&loc="

        /** The pieces of a delivery-change link, joined by the caller in this order. */
        @JvmField var linkBase: String = ""
        @JvmField var linkPathStart: String = ""
        @JvmField var linkPathMiddle: String = ""
        @JvmField var linkPathEnd: String = ""

        /** The help page: base, path, suffix. */
        val helpUrl: String get() = baseUrl
        const val helpPath = "support"
        val helpSuffix: String get() = "?loc=$locale"

        /** The pieces of the address-change page: base, page, query. */
        const val UPDATE_ADDRESS_URL_PART = "track/changedelivery?"
        const val TRACKING_NUMBER_EMPTY = "tracknum="

        /** The claims dashboard link, as base + path + query + locale parameter. */
        @JvmField var primaryUrl: String = ""
        @JvmField var secondaryUrl: String = ""
        @JvmField var pathPrefix: String = ""
        @JvmField var pathSuffix: String = ""

        /** The pieces of a delivery link, joined by the caller in this order. */
        @JvmField var urlPrefix: String = "https://"
        @JvmField var urlHost: String = ""
        @JvmField var urlPath: String = ""
        @JvmField var urlSeparator: String = "/"

        val locatorUrl: String get() = baseUrl + "dropoff"
        val cancelDeliveryUrl: String get() = baseUrl + "api/molws/v2/tracking/canceldelivery"
        val startupUrl: String get() = baseUrl + "api/molws/v2/startup"
        val startupEndpoint: String get() = startupUrl
        val qrNonceUrl: String get() = baseUrl + "api/molws/v2/qrcode/nonce"
        val imsPortalAuthenticationUrl: String get() = baseUrl + "lasso/login"

        /** A tracking share link: base, path, locale, query, then the tracking number. */
        val trackingLinkBase: String get() = baseUrl
        const val trackingLinkPath = "track"
        val trackingLinkLocale: String get() = "?loc=$locale"
        const val trackingLinkQuery = "&tracknum="
        val shareUrlPrefix: String get() = trackingLinkBase
        const val shareUrlPath = trackingLinkPath
        val shareUrlQuery: String get() = trackingLinkLocale
        const val shareUrlParam = trackingLinkQuery
        const val trackingPath = "track"
        val localePath: String get() = "?loc=$locale"
        const val trackingNumberParam = "&tracknum="

        /** The folder of the web content (tutorial images) for the current locale. */
        val webContentFolder: String get() = "$locale/"
        const val tutorialLightImage1 = "tutorial_light_1.png"
        const val tutorialLightImage2 = "tutorial_light_2.png"
        const val tutorialLightImage3 = "tutorial_light_3.png"
        const val tutorialDarkImage1 = "tutorial_dark_1.png"
        const val tutorialDarkImage2 = "tutorial_dark_2.png"
        const val tutorialDarkImage3 = "tutorial_dark_3.png"
        const val addWidgetsImage1 = "add_widgets_1.png"
        const val addWidgetsImage2 = "add_widgets_2.png"
        const val addWidgetsImage3 = "add_widgets_3.png"
        const val addWidgetsImage4 = "add_widgets_4.png"
        const val addWidgetsImage5 = "add_widgets_5.png"
        const val neverTypeTrackingImage1 = "never_type_tracking_1.png"
        const val neverTypeTrackingImage2 = "never_type_tracking_2.png"
        const val neverTypeTrackingImage3 = "never_type_tracking_3.png"
        const val neverTypeTrackingImage4 = "never_type_tracking_4.png"
        const val planYourDayImage1 = "plan_your_day_1.png"
        const val planYourDayImage2 = "plan_your_day_2.png"
        const val planYourDayImage3 = "plan_your_day_3.png"
        const val planYourDayImage4 = "plan_your_day_4.png"
        const val packageDetailsImage1 = "package_details_1.png"
        const val packageDetailsImage2 = "package_details_2.png"
        const val packageDetailsImage3 = "package_details_3.png"
        const val sysaTorImage1 = "sysa_tor_1.png"
        const val sysaTorImage2 = "sysa_tor_2.png"
        const val sysaTorImage3 = "sysa_tor_3.png"
        const val welcomeImageName = "welcome.png"

        // ---------------- request constants ----------------

        const val appName = "Galberio Mobile"
        const val appPlatformCode = "AND"
        const val channel = "mobile"
        const val channelCode = "MOB"
        const val mobileSource = "MOBILE"
        const val clientType = "mobile"
        const val grantType = "authorization_code"
        const val AUTH_CODE_EXCHANGE = "auth_code_exchange"
        const val UNAVAILABLE_AUTH_METHOD = "UNAVAILABLE"
        const val NAME_CHANGE_AUTH_METHOD = "NAME_CHANGE"
        const val showAlertCode = "ADDRESS_ALERT"
        const val DELIVERY_OPTIONS_KEY = "deliveryOptions"
        const val PREFERENCES_SUBMISSION_SERVICE = "PREFERENCES"
        const val DEFAULT_ERROR_MESSAGE = "Something went wrong. Please try again."
        const val DEFAULT = "DEFAULT"
        const val EPA = "EPA"
        const val dcoRequestParam = "DCO"
        const val requestConfig = "details"
        const val cancelDeliveryParam = "cancel"
        const val pickupDetailsParam = "details"
        const val updateDeliveryOptionsMessage = "deliveryOptions"
        const val ACCOUNT_MISMATCH_OPTION = "ACCOUNT_MISMATCH"
        const val appPrefix = "and"
        const val apiParams = "ATN"
        const val requestBody = ""
        const val forgotPasswordParam = "forgotpassword"
        const val debugHeaderKey = "x-debug"
        const val enrollmentClientKey = "mobile"

        /** The keys of this installation, handed in by the build; none is made here. */
        @JvmField var API_KEY: String = ""
        @JvmField var TOKEN_NEW_2: String = ""
        @JvmField var clientId: String = ""
        @JvmField var domain: String = ""
        @JvmField var merchantId: String = ""
        @JvmField var ps: String = ""
        @JvmField var appId: String = ""
        @JvmField var partnerId: String = ""
        @JvmField var orgId: String = ""

        // ---------------- app version ----------------

        /** This app's version name and build, sent with the start-up request (nothing in the tree sets them yet). */
        @JvmField var appVersion: String = ""
        @JvmField var appBuild: String = ""

        fun setVersion(version: Version) {
            AppVersion.update(version)
        }

        // ---------------- locale and country ----------------

        const val DEFAULT_LOCALE = "en_US"
        const val DEFAULT_COUNTRY = "US"
        const val DEFAULT_COUNTRY_CODE = "US"
        const val DEFAULT_PHONE_REGION_CODE = "US"
        const val DEFAULT_COUNTRY_PREFIX = "+1"
        const val DEFAULT_CALLING_CODE = "1"
        const val DEFAULT_COUNTRY_CALLING_CODE = "1"
        const val SERVER_LOCALE = DEFAULT_LOCALE
        const val PRIMARY_LOCALE = DEFAULT_LOCALE
        const val SECONDARY_LOCALE = DEFAULT_LOCALE
        val UI_LOCALE: Locale = Locale.US
        val defaultLocaleTag: String get() = locale.replace('_', '-')

        /** The device's own locale. */
        @JvmField var deviceLocale: Locale = Locale.getDefault()

        /** The app's locale in the services' form, such as "en_US" (the API locale). */
        @JvmField var locale: String = DEFAULT_LOCALE

        /** The locale that the screens show, such as "en_US"; it differs from [locale] in fallbacks. */
        @JvmField var language: String = DEFAULT_LOCALE

        var country: String
            get() = locale
            set(value) { locale = value }
        var LANGUAGE: String
            get() = locale
            set(value) { locale = value }
        var LOCALE: String
            get() = language
            set(value) { language = value }
        val LOCALE_ITEM: String get() = locale
        val localeCode: String get() = locale
        val localeTag: String get() = locale
        val localeName: String get() = locale
        val localeSetting: String get() = locale
        val appLocale: String get() = locale
        val currentLocale: String get() = locale
        val languageCode: String get() = locale
        val languageTag: String get() = locale
        val languageLocaleTag: String get() = locale
        val countryLocaleTag: String get() = locale
        val countryLanguageCode: String get() = locale
        val countryCode: String get() = localeFor(locale).country
        val defaultLocale: String get() = locale
        val preferredLocale: String get() = locale
        val userLocale: String get() = locale
        val selectedLocale: String get() = locale
        val requestLocale: String get() = locale
        val regionSetting: String get() = locale
        val claimsLocale: String get() = locale
        val contentLocale: String get() = locale
        val currentLanguage: String get() = locale
        val currentSiteId: String get() = locale
        val market: String get() = locale
        val config: String get() = locale
        val instance: String get() = locale
        val upsLocale: String get() = locale
        val alertLanguage: String get() = locale
        val systemLanguage: String get() = locale
        val acceptLanguage: String get() = locale.replace('_', '-')
        val deviceLanguage: String get() = deviceLocale.toString()
        val getLocale: String get() = locale
        val current: String get() = locale
        val apiLocale: String get() = locale
        val appLocaleTag: String get() = locale
        val shipperLocaleTag: String get() = locale
        val countryLocale: String get() = locale
        val languageLocale: String get() = language
        val regionLocale: String get() = locale
        val pickupsCountryCode: String get() = countryCode

        /** The device's language as its own name, as analytics reports it. */
        val osLocale: String get() = deviceLocale.displayLanguage

        /** The language of the app locale, such as "en". */
        fun languageCode(): String = localeFor(locale).language

        @JvmName("localeTagOf")
        fun getLocaleTag(): String = locale
        fun getAppLanguage(): String = locale
        fun getPreferredDeviceLanguage(): String = deviceLocale.toString()

        /** The app locale, or [fallback] when none is set. */
        fun getAppLocale(fallback: String): String = locale.ifEmpty { fallback }

        /** The locale that a tag such as "en_US" or "en-US" names. */
        fun localeFor(tag: String): Locale = Locale.forLanguageTag(tag.replace('_', '-'))

        /** The countries the app serves, as the start-up answer gives them. */
        @JvmField var countries: List<Country> = emptyList()

        var countryList: List<Country>
            get() = countries
            set(value) { countries = value }
        val loadedCountries: List<Country> get() = countries
        val supportedCountries: List<Country> get() = countries
        val COUNTRIES: List<Country> get() = countries
        val simpleEnrolmentCountries: List<Country> get() = countries

        /** Every country of the bundled list, served or not. */
        @JvmField var globalCountryList: List<com.galberio.mobile.android.profile.lorlelio.model.GlobalCountry> = emptyList()
        val globalCountries: List<com.galberio.mobile.android.profile.lorlelio.model.GlobalCountry> get() = globalCountryList

        @JvmField var selectedCountryCode: String = ""
        @JvmField var phoneCountry: String = ""
        val countryCodes: List<String> get() = countries.map { it.code }

        @JvmName("countryListOf")
        fun getCountryList(): List<Country> = countries

        val defaultCountryCode: String get() = DEFAULT_COUNTRY_CODE
        val defaultPhoneCountryCode: String get() = DEFAULT_COUNTRY_PREFIX
        val defaultCountryPrefix: String get() = DEFAULT_COUNTRY_PREFIX
        val defaultPhoneCode: String get() = DEFAULT_COUNTRY_PREFIX

        /** The card types that payment accepts. */
        val supportedCardTypes: List<String> = listOf("VISA", "MASTERCARD", "AMEX", "DISCOVER")

        /** The world-wide card references of the card payment types that the start-up gave. */
        val cardWwcrList: MutableList<String> = mutableListOf()

        /** The application's context, as the application's injector keeps it. */
        val appContext: Context get() = com.galberio.mobile.android.UpsApp.appContext!!

        // ---------------- session: tokens, cookies, ids ----------------

        @JvmField var idToken: String = ""
        @JvmField var refreshToken: String = ""
        @JvmField var accessToken: String = ""
        @JvmField var sessionToken: String = ""
        @JvmField var loginSession: String = ""
        @JvmField var defaultCredentials: String = ""
        @JvmField var SOCIAL_AUTH_TOKEN: String = ""
        @JvmField var SOCIAL_REFRESH_TOKEN: String = ""
        @JvmField var pendingIdToken: String = ""
        @JvmField var pendingRefreshToken: String = ""

        var authToken: String
            get() = SOCIAL_AUTH_TOKEN
            set(value) { SOCIAL_AUTH_TOKEN = value }

        fun setToken(token: String) {
            idToken = token
        }

        fun updateRefreshToken(token: String) {
            refreshToken = token
        }

        fun updateAuthToken(token: String) {
            authToken = token
        }

        /** When the auth token runs out, as the renewal gave it. */
        @JvmField var tokenExpiry: String = ""

        @JvmField var sessionCookie: String = ""
        @JvmField var sharedSessionCookie: String = ""
        @JvmField var imsCookie: String = ""
        @JvmField var guestCookie: String = ""

        val primaryCookie: String get() = imsCookie
        val secondaryCookie: String get() = sharedSessionCookie
        val cookieValue1: String get() = imsCookie
        val cookieValue2: String get() = sharedSessionCookie
        val COOKIE_ONE: String get() = imsCookie
        val COOKIE_TWO: String get() = sharedSessionCookie
        val LOGGED_IN_COOKIE: String get() = imsCookie
        val SESSION_COOKIE: String get() = sessionCookie

        fun setCookie(cookie: String) {
            sessionCookie = cookie
        }

        @JvmStatic
        fun setImsCookie(cookie: String) {
            imsCookie = cookie
        }

        /** Forgets the session: its tokens and cookies. */
        @JvmStatic
        fun clear() {
            idToken = ""
            refreshToken = ""
            accessToken = ""
            sessionToken = ""
            loginSession = ""
            sessionCookie = ""
            sharedSessionCookie = ""
            imsCookie = ""
        }

        /** Takes the stored value that the preferences hand back when they are read. */
        fun applyStoredValue(value: Any?) {
            settingsValue = value?.toString() ?: ""
        }

        @JvmField var settingsValue: String = ""
        /** The device's id (its Android id unless consent gave another). */
        @JvmField var deviceId: String = ""
        val androidId: String get() = deviceId
        val deviceIdentifier: String get() = deviceId
        @JvmField var userId: String = ""
        @JvmField var passWord: String = ""
        @JvmField var isNativeUser: Boolean = false
        @JvmField var isSocialLoginFlow: Boolean = false
        @JvmField var memberId: String = ""
        @JvmField var trackingUserId: String = ""
        @JvmField var pushDestinationId: String = ""
        @JvmField var pushAddress: String = ""
        @JvmField var account: String = ""
        @JvmField var userName: String = ""
        @JvmField var userEmail: String = ""
        @JvmField var signupEmail: String = ""
        @JvmField var signupFullName: String = ""
        @JvmField var loginKey: String = ""
        @JvmField var loginValue: String = ""
        @JvmField var isSessionValid: Boolean = false
        @JvmField var currentUser: CurrentUser = CurrentUser()
        @JvmField val resetPasswordInfo: ResetPasswordInfo = ResetPasswordInfo()
        /** The social account to link after the terms are accepted again (login). */
        @JvmField val socialAccountInfo: SocialAccountInfo = SocialAccountInfo()

        /** The signed-in user's data, as the screens that load it hand it in. */
        @JvmField var userDataPreference: UserDataPreference = UserDataPreference()

        fun logEnrollmentCount(count: Int) = Logger2.debug("Enrollments: $count")

        /** True for an interface, which the serializers handle polymorphically. */
        fun isInterface(kClass: KClass<*>): Boolean = kClass.java.isInterface

        // ---------------- social link and pending sign-in ----------------

        @JvmField var pendingSocialLink: LinkSocialAccountModel = LinkSocialAccountModel()
        @JvmField var linkSocialAccount: LinkSocialAccountModel = LinkSocialAccountModel()
        @JvmField var socialLinkInfo: LinkSocialAccountModel = LinkSocialAccountModel()
        @JvmField var createProfileRequest: LinkSocialAccountModel = LinkSocialAccountModel()

        fun getDataProviderOfLinkSocialAccount(): LinkSocialAccountModel = linkSocialAccount

        @JvmField var pendingUserName: String = ""
        @JvmField var pendingPassword: String = ""
        @JvmField var pendingUserId: String = ""
        @JvmField var pendingPasswordReset: Boolean = false
        /** Set by a social or welcome login that went through (PostLoginNavigation). */
        @JvmField var pendingLoginAction: app.login.state.PendingLoginAction? = null
        @JvmField var isAutoLoginInProgress: Boolean = false
        @JvmField var SHOW_ACCOUNT_LINK_MESSAGE: Boolean = false

        // ---------------- start-up and configuration flags ----------------

        val isLoading: MutableState<Boolean> = mutableStateOf(false)
        val configState: MutableState<Boolean> = mutableStateOf(false)

        /** Feature 17 of the start-up answer. */
        val f17State: MutableState<Boolean> = mutableStateOf(false)
        val state: MutableState<Boolean> get() = f17State
        val f17Enabled: MutableState<Boolean> get() = f17State
        val isFeature17Enabled: MutableState<Boolean> get() = f17State

        val feature16: MutableState<Feature16?> = mutableStateOf(null)
        val feature16State: MutableState<Feature16?> get() = feature16
        val bannerFeature: MutableState<Feature16?> get() = feature16
        val feature06: MutableState<Feature06?> = mutableStateOf(null)
        val feature06State: MutableState<Feature06?> get() = feature06

        /** The game that the what's-new banner opens, when one is configured. */
        val playGameFeature: MutableState<Feature16?> get() = feature16

        @JvmField var isRewardsEnabled: Boolean = false
        var rewardsEnabled: Boolean
            get() = isRewardsEnabled
            set(value) { isRewardsEnabled = value }
        val is_rewards_enabled: Boolean get() = isRewardsEnabled

        @JvmField var valroRenIntValue: Int? = null
        var valroRenId: Int?
            get() = valroRenIntValue
            set(value) { valroRenIntValue = value }

        /** The configuration answer's sections. */
        val pickupsConfig: MutableState<PickupsConfiguration?> = mutableStateOf(null)
        val pickupsConfiguration: MutableState<PickupsConfiguration?> get() = pickupsConfig
        val pickupConfig: MutableState<PickupsConfiguration?> get() = pickupsConfig
        val featureFlags: MutableState<PickupsConfiguration?> get() = pickupsConfig

        @JvmName("pickupsConfigurationOf")
        fun getPickupsConfiguration(): MutableState<PickupsConfiguration?> = pickupsConfig
        fun getPickupsConfigurationLazy(): MutableState<PickupsConfiguration?> = pickupsConfig

        val upsMyChoiceConfig: MutableState<UPSMyChoiceConfiguration?> = mutableStateOf(null)
        val upsMyChoiceConfiguration: MutableState<UPSMyChoiceConfiguration?> get() = upsMyChoiceConfig
        val profileConfig: MutableState<ProfileConfiguration?> = mutableStateOf(null)
        val profileConfiguration: MutableState<ProfileConfiguration?> get() = profileConfig
        val valroRenConfig: MutableState<ProfileConfiguration?> get() = profileConfig
        val legacyConfig: MutableState<ProfileConfiguration?> get() = profileConfig

        /** Schedule pickup, as flag f04 of the start-up answer turns it on. */
        val schedulePickupEnabled: MutableState<Boolean> = mutableStateOf(false)
        val pickupsEnabled: MutableState<Boolean> get() = schedulePickupEnabled
        val pickupsFlag: MutableState<Boolean> get() = schedulePickupEnabled
        val isPickupFeatureOn: MutableState<Boolean> get() = schedulePickupEnabled
        val is_pickup_feature_flag_enabled: MutableState<Boolean> get() = schedulePickupEnabled
        val isPickupOverlay: MutableState<Boolean> get() = schedulePickupEnabled
        val pickupFlag: MutableState<Boolean> get() = schedulePickupEnabled
        @JvmField var schedulePickupFlag: Boolean = false

        /** The assistant's pelva-vik switch: the configured default and a user's override. */
        val pelvaVikDefault: MutableState<Boolean> = mutableStateOf(false)
        val pelvaVikOverride: MutableState<Boolean?> = mutableStateOf(null)

        fun isMinolinEnabled(): MutableState<Boolean> = schedulePickupEnabled

        /** The locale that the pickup rules check. */
        val pickupsAvailability: String get() = locale
        val pickupsContext: String get() = locale
        val pickupSettings: String get() = locale
        val pickupsEligibilityConfig: String get() = locale

        fun getPickupsCountries(): String = locale

        /** The pickup rules' inputs under the names that the pickups card reads. */
        val isAFREnabled: PickupsConfiguration? get() = pickupsConfig.value
        val isAutoPickupEligible: String get() = locale
        val isSPEnabled: Boolean get() = schedulePickupEnabled.value
        @JvmField var isPickupFlowEnabled: Boolean = false
        @JvmField var nativeShipEnabled: Boolean = false
        val isNativeShippingEnabled: Boolean get() = nativeShipEnabled
        @JvmField var isSharedSessionEnabled: Boolean = false
        @JvmField var isNewFlowEnabled: Boolean = false
        @JvmField var useAlternateHeader: Boolean = false
        @JvmField var isLabelFlowActive: Boolean = false
        @JvmField var useSessionCache: Boolean = false
        @JvmField var isPrimaryVariant: Boolean = false
        @JvmField var isSecondaryVariant: Boolean = false
        @JvmField var activeCidFlowHandling: Boolean = false
        @JvmField var activeHullFlowHandling: Boolean = false
        @JvmField var loaderEnabled: Boolean = false
        @JvmField var isMyChoice: Boolean = false
        @JvmField var notificationsEnabled: Boolean = true
        @JvmField var promotionNotificationsEnabled: Boolean = true
        @JvmField var shippingNotificationsEnabled: Boolean = true
        @JvmField var internationalFlag: Boolean = false
        @JvmField var useDeviceContacts: Boolean = false
        @JvmField var useAddressBook: Boolean = false
        @JvmField var useSessionAccount: Boolean = false
        @JvmField var useShipmentPackage: Boolean = false
        @JvmField var isVAInitialized: Boolean = false

        // ---------------- states the screens observe ----------------

        val isThanksUpEnabled: MutableState<Boolean> = mutableStateOf(false)
        val showThanksUpCards: MutableState<Boolean?> = mutableStateOf(null)
        /** The prompts the configuration attaches to events, e.g. when a tap on the thanks-up card hides it. */
        val eventPrompts: MutableState<EventPrompts?> = mutableStateOf(null)

        fun setShowThanksUpCards(show: Boolean) {
            showThanksUpCards.value = show
        }

        val enabledState: MutableState<Boolean> = mutableStateOf(false)
        val preferenceFlagEnabled: MutableState<Boolean> = mutableStateOf(false)
        val profileFlagEnabled: MutableState<Boolean> = mutableStateOf(false)
        val consentGiven: MutableState<Boolean> = mutableStateOf(false)
        @JvmField val sessionFlag: MutableState<Boolean> = mutableStateOf(false)
        val pendingUpdateState: MutableState<Boolean> = mutableStateOf(false)
        val showSheet: MutableState<Boolean> = mutableStateOf(false)
        val showFlag: MutableState<Boolean> get() = showSheet
        val isEditMode: MutableState<Boolean> = mutableStateOf(false)
        val IS_APP_LOAD: MutableState<Boolean> = mutableStateOf(false)
        val isShowAlertDialog: MutableState<Boolean> = mutableStateOf(false)
        val isProfileVisible: MutableState<Boolean> = mutableStateOf(false)
        val isMYCDXPEnabled: MutableState<Boolean> = mutableStateOf(false)
        val displayedStoreFeature: MutableState<Boolean?> = mutableStateOf(null)
        val promoResponse: MutableState<PromoResponse?> = mutableStateOf(null)
        val promoCode: MutableState<String> = mutableStateOf("")
        val workerId: MutableState<String> = mutableStateOf("")
        val startUpWorkId: MutableState<String> get() = workerId

        /** The time-out of the shared session, in milliseconds. */
        const val sharedState = 30_000L

        // ---------------- navigation and flow state ----------------

        @JvmField var launchSource: String = ""
        @JvmField var trackingNumber: String = ""
        @JvmField var addressLine1: String = ""
        @JvmField var trackingSource: String = ""
        @JvmField var trackingExtra: String = ""
        @JvmField var nickname: String = ""
        val trackingNickname: String get() = nickname

        /** Where the app was opened from, such as "fromTrackCard". */
        @JvmField var navigationSource: String = ""
        var source: String
            get() = navigationSource
            set(value) { navigationSource = value }
        var navSource: String
            get() = navigationSource
            set(value) { navigationSource = value }
        @JvmField var isFirstLaunch: Boolean = false
        @JvmField var pushNotificationId: Int = 0
        @JvmField var pushNotificationClick: Boolean = false
        @JvmField var fromPushNotification: Boolean = false
        @JvmField var pushAction: String = ""
        @JvmField var isFromAdobeBanner: Boolean = false
        @JvmField var pageName: String = ""
        @JvmField var sessionActive: Boolean = false
        @JvmField var sessionEnded: Boolean = false
        @JvmField var navigatingFrom: String = ""
        @JvmField var loginFlowFrom: String = ""
        @JvmField var entryPoint: String = ""
        /** The widget's launch source ("fromTrackCard"), which the start-up reads under this name. */
        var notificationSource: String
            get() = mellaTiaValue
            set(value) { mellaTiaValue = value }
        // A tapped notification's launch (MainActivity.parseIntentExtras), as the start-up reads it.
        var notificationAction: String
            get() = pushAction
            set(value) { pushAction = value }
        var notificationTrackingNumber: String
            get() = trackingNumber
            set(value) { trackingNumber = value }
        var notificationTrackingUrl: String
            get() = addressLine1
            set(value) { addressLine1 = value }
        var notificationId: Int
            get() = pushNotificationId
            set(value) { pushNotificationId = value }
        var isFromNotification: Boolean
            get() = fromPushNotification
            set(value) { fromPushNotification = value }
        var openTrackingDetails: Boolean
            get() = pushNotificationClick
            set(value) { pushNotificationClick = value }
        @JvmField var trackCardTrackingNumber: String = ""
        var trackCardTracknumber: String
            get() = trackCardTrackingNumber
            set(value) { trackCardTrackingNumber = value }
        @JvmField var trackCardNickName: String = ""
        @JvmField var trackCardShipperNumber: String = ""
        var trackCardPushedLocation: String
            get() = trackCardNickName
            set(value) { trackCardNickName = value }
        /** The home tab that a launch asks for, such as "morePackages". */
        @JvmField var mellaTiaValue: String = ""
        val testFlag: String get() = mellaTiaValue
        val initialHomeTab: String get() = mellaTiaValue
        @JvmField var selectedTab: Int = 0
        @JvmField var selectedTabIndex: Int = 0
        @JvmField var selectedMenuItem: Any? = null
        @JvmField var loginPagerPage: Int = 0
        @JvmField var chatSourceType: Int = 0
        @JvmField var legalTextVisibility: Int = 0
        @JvmField var autoApplyCountriesPromoCode: com.galberio.mobile.android.startup.datamodel.AutoApplyCountriesPromoCode? = null
        @JvmField var homeOpenedFromStartup: Boolean = false
        @JvmField var isOpenedFromDeepLink: Boolean = false
        @JvmField var suppressLoadingState: Boolean = false
        @JvmField var skipSessionLoad: Boolean = false
        @JvmField var isRefreshInProgress: Boolean = false
        @JvmField var isEnrollmentPending: Boolean = false
        @JvmField var enrollmentChecked: Boolean = false
        @JvmField var enrollmentFlowPending: Boolean = false
        @JvmField var showAddAddressPromo: Boolean = false
        @JvmField var pendingUpdate: Boolean = false
        @JvmField var pendingShipAgain: Boolean = false
        @JvmField var isShipAgainFlow: Boolean = false
        @JvmField var shipAgainRequested: Boolean = false
        @JvmField var shipAgainCheckout: Boolean = false
        @JvmField var shipFlowFlag: Boolean = false
        @JvmField var shipFormFlag: Boolean = false
        @JvmField var isShipmentFlowStarted: Boolean = false
        @JvmField var isShipExperienceShown: Boolean = false
        @JvmField var isResumeNativeFlow: Boolean = false
        @JvmField var isFromGuideMeUp: Boolean = false
        @JvmField var isFromMinolinEntry: Boolean = false
        @JvmField var isDeclaredPackage: Boolean = false
        @JvmField var isDeclaredTrackHub: Boolean = false
        @JvmField var forceApplyShipmentOptions: Boolean = false
        @JvmField var shouldResetDataStore: Boolean = false
        @JvmField var IS_RATE_REQUEST_TRIGGERED: Boolean = false
        @JvmField var contactCacheCleared: Boolean = false
        @JvmField var contactSyncPending: Boolean = false
        @JvmField var minolinSessionReady: Boolean = false
        @JvmField var reloadWebView: Boolean = false
        @JvmField var webViewLoaded: Boolean = false
        @JvmField var removeHoldArgument: Boolean = false
        @JvmField var preferencesUpdated: Boolean = false
        @JvmField var diagnosticsIsChecked: Boolean = false
        @JvmField var analyticsIsChecked: Boolean = false
        @JvmField var researchIsChecked: Boolean = false

        /** The source that the address-correction request names. */
        fun getCorrectionSource(): String = if (isShipAgainFlow) "SHIP_AGAIN" else "TRACKING"

        /** The route of the what's-new screen. */
        fun whatsNewScreen(): String = "WHATS_NEW_DETAIL"

        /** Forgets that the app was opened from a deep link. */
        fun clearDeepLink() {
            isOpenedFromDeepLink = false
        }
    }
}
