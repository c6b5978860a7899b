package app.support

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
