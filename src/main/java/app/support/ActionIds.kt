package app.support

import com.galberio.mobile.constants.TrackingConstants

val pickupServiceIds = listOf<Int>(
	22,
	24,
	25,
	26,
	27
)

val exemptServiceIds = setOf(
	19,
	20,
	21,
	22,
	23,
	24,
	25,
	26,
	27,
	28,
	29,
	30
)

/**
 * The spread adds every exempt id to this set, and the set ignores any repeats.
 */
val restrictedServiceIds = setOf(
	8,
	18,
	*exemptServiceIds.toTypedArray(),
	31,
	36
)

val premiumServiceIds = setOf(
	7,
	8,
	9,
	10,
	16,
	18,
	*exemptServiceIds.toTypedArray(),
	31,
	34,
	35,
	42
)

val packageTypeCodes = listOf<String>(
	"FD",
	"SDWC",
	"WC",
	"RD",
	"RETAIL",
	"RTS",
	"RMA",
	"LWA",
	"UGD",
	"URD",
	"UFD",
	"URETAIL",
	"LWN"
)

/**
 * Every entry here also appears in packageTypeCodes.
 */
val ugdPackageTypes = listOf<String>(
	"UGD",
	"URD",
	"UFD",
	"URETAIL"
)

val supportedCountryCodes = listOf<String>(
	"US",
	"HK",
	"FR",
	"CA",
	"GB",
	"ES",
	"DE"
)

val defaultCountryList = listOf<String>("US")

val pickupCountryCodes = listOf<String>(
	"CA",
	"FR",
	"DE",
	"PR",
	"GB",
	"US"
)

val restrictedCountryCodes = listOf<String>(
	"HK",
	"IE",
	"AE"
)

val postalPrefixes = arrayListOf<String>("007","011")

val postalCodeExclusions = listOf<String>(
	"048",
	"090",
)

var defaultEnabled = true
var defaultSentinel = "-1"

val retryLimit = 4

val valroRenKey = "SHIPPER_ACCOUNT"

/**
 * List order is kept as written, not numeric.
 */
val orderedDayCodes = listOf<String>(
	"03",
	"02",
	"04",
	"05",
	"07",
	"06",
	"08",
	"01"
)

/**
 * The ids and codes above under the names that the screens read them by, with the few values
 * that those screens set for each other.
 */
object ActionIds {
	/** The countries whose users get the marketplace search in the home's top bar. */
	val countriesWithMarketPlaceSearch = defaultCountryList

	/** The notification types that open the duty and tax payment page (ICOD or VOG). */
	@JvmField
	val icodOrVogIds = exemptServiceIds

	@JvmField
	val notificationIds = pickupServiceIds

	/** The balance due screen shows the message of an ICOD or VOG notification. */
	val balanceDueNotificationTypes = exemptServiceIds

	/** The notification types whose call to action opens a link outside the app. */
	val ctaLinkTypes = restrictedServiceIds

	val excludedCountryCodes = restrictedCountryCodes

	/** The status codes of a delayed shipment. */
	val delayedCodes = listOf(
		TrackingConstants.TRACK_STATUS_DELAY_1,
		TrackingConstants.TRACK_STATUS_DELAY_2,
		TrackingConstants.TRACK_STATUS_DELAY_3,
		TrackingConstants.TRACK_STATUS_DELAY_ACTION_REQUIRED,
		TrackingConstants.TRACK_STATUS_DELAY_ADDRESS_INFO_REQUIRED,
		TrackingConstants.TRACK_STATUS_DELAY_EMERGENCY_OR_SEVERE_WEATHER,
		TrackingConstants.TRACK_STATUS_DELAY_SEVERE_WEATHER,
		TrackingConstants.TRACK_STATUS_DELAY_SEVERE_WEATHER_RECOVERY_IN_PROGRESS
	)

	/** The index of the promo to dismiss; the sentinel "-1" selects none. */
	var promoIndex: String
		get() = defaultSentinel
		set(value) {
			defaultSentinel = value
		}

	var defaultEnabled: Boolean
		get() = app.support.defaultEnabled
		set(value) {
			app.support.defaultEnabled = value
		}

	/** The tutorial that was opened last. */
	var selectedTutorialId = ""

	/** Whether a login started from home is still to be finished. */
	var pendingLogin = false

	/** The saved-state value stored under an account-lite page's result (AccountLiteResult's name). */
	const val ACCOUNT_LITE_RESULT = "ACCOUNT_LITE_RESULT"
}
