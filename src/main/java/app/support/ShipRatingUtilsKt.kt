/*
 * Turns checkout shipment state into a rating request and folds the rating response back into the
 * applied options. buildRatingRequest maps the ShipmentPackageDetails addresses and packages into
 * a ShipmentRatingRequest, using toShipAddressData, normalizeCountryCode and the package-type
 * tables. applyOptionsToRequest then writes the chosen extras onto a copy of that request.
 * mergeRatingIntoOptions reads the first ShipmentRatings of a response and looks up accessorial
 * charges by code in package-level, shipment-level or itemized lists, returning a copied
 * AppliedOptions. The remaining functions are standalone checks on addresses, countries, promos
 * and session items; filterRaldeDor also reads the SessionManager singleton and AppConfig.
 */
package app.support

import com.galberio.mobile.android.core.model.AddressDetails
import com.galberio.mobile.android.payment.reviewandpay.model.ShipmentPackageDetails
import com.galberio.mobile.android.payment.reviewandpay.model.ShipmentResults
import com.galberio.mobile.android.payment.shipping.common.model.Brilevik
import com.galberio.mobile.android.payment.shipping.common.model.AppliedOptions
import com.galberio.mobile.android.payment.shipping.common.model.ItemizedCharge
import com.galberio.mobile.android.payment.shipping.common.model.Packages
import com.galberio.mobile.android.payment.shipping.common.model.PromoDetails
import com.galberio.mobile.android.payment.shipping.common.model.SelectedServiceCode
import com.galberio.mobile.android.payment.shipping.common.model.ShipAddressData
import com.galberio.mobile.android.payment.shipping.common.model.ShipFullAddress
import com.galberio.mobile.android.payment.shipping.common.model.ShipmentRatingRequest
import com.galberio.mobile.android.payment.shipping.common.model.ShipmentRatingResponse
import com.galberio.mobile.android.payment.shipping.common.model.ShipmentRatings
import com.galberio.mobile.android.payment.shipping.common.model.ShipperDetails
import com.galberio.mobile.android.ship.minolin.model.SessionItems
import app.account.ResultState
import app.nav.Logger2
import app.shipping2.SessionManager as SessionManagerHolder
import com.galberio.mobile.android.ship.packagesTab.data.model.PackageAddress
import telrotra.TelroTraApiState
import app.util.StringChecks
import java.util.Locale
import kotlin.text.Charsets

/**
 * Accepts either a two-letter code or an English country name and returns a lowercase ISO code.
 * Any trimmed two-letter input is lowercased and returned without being checked against the ISO
 * list, so "Us" gives "us" and "zz" gives "zz". Longer input is compared case-insensitively with
 * each ISO country's English display name, so " Germany " matches DE and yields "de". No match, or
 * null input, yields null.
 */
internal fun normalizeCountryCode(target: String?): String? {
    val trimmed = target?.trim()
    if (trimmed != null && trimmed.length == 2) {
        return trimmed.lowercase()
    }

    // Try to match full country name to ISO code
    val isoCodes = Locale.getISOCountries()
    var country: String? = null
    // The scan stops at the first ISO region whose lowercased English display name equals the
    // lowercased input.
    for (iso in isoCodes) {
        val name = Locale("", iso).getDisplayCountry(Locale.ENGLISH).lowercase()
        if (name == trimmed?.lowercase()) {
            country = iso
            break
        }
    }
    // Return ISO code (lowercase) if found, otherwise null
    return country?.lowercase()
}

/**
 * The check is a case-insensitive match on the two-letter code only, so a full name such as
 * "United States" returns false, as do null and blank.
 */
internal fun isUsCountry(country: String?): Boolean =
    !country.isNullOrBlank() && country.lowercase() == "US".lowercase()

/**
 * Most types pass through unchanged. "02" is sent as "00", the three express-box sizes become
 * "2a", "2b" and "2c", and null or any unlisted type falls back to "02".
 */
internal fun mapPackageTypeToCode(packageType: String?): String = when (packageType) {
    "00" -> "00"  // Unknown
    "01" -> "01"  // UPS Letter
    "02" -> "00"
    "03" -> "03"  // Tube
    "04" -> "04"  // Pak
    "21S" -> "2a" // Small Express Box
    "21L" -> "2c" // Large Express Box
    "21M" -> "2b" // Medium Express Box
    "24" -> "24"
    "25" -> "25"
    "30" -> "30"
    else -> "02"
}

/**
 * Gives the description sent with mapPackageTypeToCode for the same type. Unlisted or null types
 * read "Package", while both "00" and "02" read "UNKNOWN".
 */
internal fun getPackageTypeLabel(packageType: String?): String = when (packageType) {
    "00" -> "UNKNOWN"
    "01" -> "UPS Letter"
    "02" -> "UNKNOWN"
    "03" -> "Tube"
    "04" -> "Pak"
    "21S" -> "Small Express Box"
    "21L" -> "Large Express Box"
    "21M" -> "Medium Express Box"
    "24" -> "25KG Box"
    "25" -> "10KG Box"
    "30" -> "Pallet"
    else -> "Package"
}

/**
 * mergeRatingIntoOptions fills promo fields only when this is true, which needs both alias and
 * code to have text.
 */
internal fun hasValidPromo(promoDetails: PromoDetails?): Boolean =
    promoDetails != null && StringChecks.hasText(promoDetails.alias) && StringChecks.hasText(promoDetails.code)

/**
 * Positive amounts are formatted with two decimals: "12.5" gives "12.50". Zero, negative, null or
 * non-numeric text gives null. String.format uses the default locale, so the decimal separator
 * follows the device settings.
 */
internal fun formatAmount(amount: String?): String? {
    val value = amount?.toDoubleOrNull() ?: 0.0
    return if (value > 0) String.format("%.2f", value) else null
}

/**
 * A state that is not exactly two characters long is sent as empty, and a null residential
 * indicator counts as non-residential. The country becomes an uppercase ISO code, with "US" when
 * it cannot be resolved: "germany" becomes "DE" and "Atlantis" becomes "US".
 */
internal fun AddressDetails.toShipAddressData(): ShipAddressData = ShipAddressData(
    addressLine1 = streetAddress1,
    addressLine2 = streetAddress2,
    addressLine3 = streetAddress3,
    city = city,
    postalCode = zipCode,
    state = if (state.length == 2) state else "",
    residentialAddress = residentialAddressIndicator == true,
    countryCode = normalizeCountryCode(country)?.uppercase(Locale.ROOT) ?: "US"
)

/**
 * Only the first street line, city, state, postal code and country are copied, and the country is
 * passed through without normalization.
 */
internal fun toPackageAddress(addressData: AddressDetails): PackageAddress = PackageAddress(
    addressLine1 = addressData.streetAddress1,
    city = addressData.city,
    stateProvince = addressData.state,
    postalCode = addressData.zipCode,
    countryCode = addressData.country
)

/**
 * Because the input is normalized first, a code or an English name both work, and the list is
 * compared case-insensitively. An unresolvable country is never supported.
 */
internal fun isCountrySupported(country: String?, supportedCountries: List<String>): Boolean {
    val code = normalizeCountryCode(country)
    return code != null && supportedCountries.map { it.lowercase() }.contains(code.lowercase())
}

/**
 * Returns the fixed message id only when the country resolves to a code that is not in the list;
 * an unresolvable country returns null. The list is compared as given, so its entries must already
 * be lowercase to match.
 */
internal fun getUnsupportedCountryMessageId(country: String?, supportedCountries: ArrayList<String>): Int? {
    val code = normalizeCountryCode(country)
    return if (code != null && !supportedCountries.contains(code.lowercase())) 2131825794
    else null
}

/**
 * Each of the six fields must be non-empty. Whitespace-only values pass, because isNotEmpty does
 * not trim.
 */
internal fun isAddressComplete(address: AddressDetails): Boolean =
    address.streetAddress1.isNotEmpty() && address.name.isNotEmpty() &&
    address.zipCode.isNotEmpty() && address.city.isNotEmpty() &&
    address.state.isNotEmpty() && address.country.isNotEmpty()

/**
 * Returns true only when a country is present, the apartment value is null or blank, and the error
 * id is one of the three fixed ids. Any other id, including null, gives false.
 */
internal fun isAddressPromptNeeded(currentApt: String?, country: String?, errorMsgId: Int?): Boolean =
    country != null && currentApt.isNullOrBlank() &&
    (errorMsgId == 2131826388 || errorMsgId == 2131822218 || errorMsgId == 2131822781)

/**
 * Removes surrogate code units, non-spacing marks and other symbols (for example emoji) from [input].
 */
internal fun stripControlCharacters(input: String): String {
    val sb = StringBuilder()
    // The loop walks UTF-16 code units, so each half of a surrogate pair is dropped and an emoji
    // outside the Basic Multilingual Plane vanishes entirely. An "é" written as "e" plus a
    // combining mark becomes "e".
    for (char in input) {
        val type = Character.getType(char)
        // 19 = SURROGATE, 6 = NON_SPACING_MARK, 28 = OTHER_SYMBOL
        if (type != 19 && type != 6 && type != 28) {
            sb.append(char)
        }
    }
    return sb.toString()
}

/**
 * For service code "14" only, the contact name and phone must also be non-empty; other services
 * ignore those two fields.
 */
internal fun isShipToValid(details: ShipmentPackageDetails): Boolean {
    return isAddressComplete(details.shipTo) &&
        !(details.selectedServiceCardItem?.serviceCode == "14" && (details.shipTo.contactName.isEmpty() || details.shipTo.phone.isEmpty()))
}

/**
 * An index past the end of incompleteItemTypes yields null and so false. The result is true only
 * when service "14" is selected and that page's entry is named "SHIP_TO".
 */
internal fun ShipmentPackageDetails.isShipToIncomplete(): Boolean {
    val incompleteItem = incompleteItemTypes.elementAtOrNull(currentPageIndex)
    return selectedServiceCardItem?.serviceCode == "14" &&
        incompleteItem?.name == "SHIP_TO"
}

/**
 * Negotiated rates take priority: whenever negotiatedRateCharges exists, its total is used even if
 * that total is null, which gives "" with no fallback to shipmentCharges. Any exception is logged
 * and also yields "".
 */
internal fun extractTotalCharge(results: ShipmentResults?): String {
    return try {
        if (results?.negotiatedRateCharges != null) {
            results.negotiatedRateCharges?.totalCharges?.monetaryValue ?: ""
        } else {
            results?.shipmentCharges?.totalCharges?.monetaryValue ?: ""
        }
    } catch (e: Exception) {
        ErrorMessages.logException(e)
        Logger2.d(e.getTruncatedClassName(), e)
        ""
    }
}

/**
 * The flag must be exactly true and at least one item must be created by "FWS" or "MOBILE". A null
 * flag, null list or empty list returns false.
 */
internal fun hasFwsOrMobileSession(minolinData: ArrayList<SessionItems>?, fwsEnabled: Boolean?): Boolean {
    if (fwsEnabled != true) return false
    if (minolinData.isNullOrEmpty()) return false
    return minolinData.any { it.createdBy == "FWS" || it.createdBy == "MOBILE" }
}

internal fun filterRaldeDor(
    raldeDorApiState: ResultState<*>,
    fwsEnabled: Boolean?,
    mobileEnabled: Boolean?
): ArrayList<SessionItems>? {
    // With the session cache on, items come from the SessionManager singleton and both creator
    // kinds are kept regardless of the enabled flags. Otherwise each creator kind is kept only
    // when its matching flag is true. A null session list gives null, not an empty list.
    return if (AppConfig.useSessionCache) {
        val minolinData = SessionManagerHolder.getInstance().sessionData?.minolinData
        minolinData?.filterTo(ArrayList<SessionItems>()) { it.createdBy == "MOBILE" || it.createdBy == "FWS" }
    } else {
        // This cast assumes the state data is a TelroTraApiState and throws otherwise.
        val minolinSession = (raldeDorApiState.data as TelroTraApiState).minolinSession?.sessionItems
        minolinSession?.filterTo(ArrayList<SessionItems>()) {
            (it.createdBy == "MOBILE" && mobileEnabled == true) ||
            (it.createdBy == "FWS" && fwsEnabled == true)
        }
    }
}

/**
 * userLevelDiscount is true exactly when token is null or empty. Simple-rate mode is on whenever
 * the selected card has a non-empty simpleRateCode, and an empty code is sent as null. Both phone
 * numbers are sent as "", and each package item maps to one Packages entry.
 */
internal fun buildRatingRequest(details: ShipmentPackageDetails, token: String?, promoCode: String): ShipmentRatingRequest {
    val simpleRateCode = details.selectedServiceCardItem?.simpleRateCode
    // Type "01" forces zero dimensions with "IN" units and sends weight in "LBS", turning a blank
    // weight into "0.0". Other types with a blank weight send empty weight and unit, and use "IN"
    // only when all three sides are filled. Weights are reparsed as Float, so "5" becomes "5.0"
    // and non-numeric text throws NumberFormatException.
    return ShipmentRatingRequest(
        ratingOption = "confirm",
        promoCode = promoCode,
        userLevelDiscount = token.isNullOrEmpty(),
        packagingBillType = "03",
        pickupDate = details.pickUpDate,
        selectedServiceCode = SelectedServiceCode(
            simpleRate = !simpleRateCode.isNullOrEmpty(),
            simpleRateCode = if (!simpleRateCode.isNullOrEmpty()) simpleRateCode else null,
            serviceCode = details.selectedServiceCardItem?.serviceCode ?: ""
        ),
        shipperDetails = ShipperDetails(token),
        origin = ShipFullAddress(
            contactName = details.shipFrom.contactName,
            fullName = details.shipFrom.name,
            phoneNumber = "",
            address = details.shipFrom.toShipAddressData()
        ),
        destination = ShipFullAddress(
            contactName = details.shipTo.contactName,
            fullName = details.shipTo.name,
            phoneNumber = "",
            address = details.shipTo.toShipAddressData()
        ),
        packages = details.packageItems.map { pkg ->
            Packages(
                packagingCode = mapPackageTypeToCode(pkg.packageType),
                packagingDescription = getPackageTypeLabel(pkg.packageType),
                packagingWeight = if (pkg.weight.isEmpty() && pkg.packageType != "01") "" else pkg.weight.ifEmpty { "0" }.toFloat().toString(),
                packagingUOM = if (pkg.weight.isEmpty() && pkg.packageType != "01") "" else "LBS",
                length = if (pkg.packageType == "01") "0" else pkg.length,
                width = if (pkg.packageType == "01") "0" else pkg.width,
                height = if (pkg.packageType == "01") "0" else pkg.height,
                dimensionsUOM = if (pkg.length.isNotEmpty() && pkg.width.isNotEmpty() && pkg.height.isNotEmpty() || pkg.packageType == "01") "IN" else ""
            )
        }
    )
}

/**
 * Shipment-level flags are written only when request.shipmentOptions is non-null; otherwise it
 * stays null. Carbon offset and redirection each need both the applied flag and a value of 1, and
 * Saturday delivery needs deliveryConfirmationApplied to be true.
 */
internal fun applyOptionsToRequest(
    request: ShipmentRatingRequest,
    options: AppliedOptions,
    deliveryConfirmationApplied: Boolean?
): ShipmentRatingRequest {
    val shipmentOptions = request.shipmentOptions?.copy(
        offsetCarbonImpact = options.isCarbonOffsetApplied && options.appliedCarbonOffset == 1,
        directDeliveryOnly = options.isPackageRedirectionApplied && options.appliedPackageRedirection == 1,
        saturdayDelivery = deliveryConfirmationApplied == true
    )

    // The signature value is sent only when signature is applied and its value is not "1". The
    // value "1", or an unapplied signature, sends "".
    val packageSignatureValue = 
        if (options.isSignatureApplied && options.appliedSignature != "1") {
            options.appliedSignature
        } else {
            ""
        }
        
    // Currency and declared value share one condition, so they are either filled together or both
    // left empty, and the currency is fixed to "USD".
    val declaredValueCurrencyCode = 
        if (options.isPackageProtectionApplied && !options.packageProtectionValue.isNullOrEmpty()) {
            "USD"
        } else {
            ""
        }
        
    val declaredValue = 
        if (options.isPackageProtectionApplied && !options.packageProtectionValue.isNullOrEmpty()) {
            options.packageProtectionValue
        } else {
            ""
        }

    // Every package receives the same signature and declared-value fields, and a null package list
    // stays null.
    return request.copy(
        shipmentOptions = shipmentOptions,
        packages = request.packages?.map { pkg ->
            pkg.copy(
                signatureOption = packageSignatureValue,
                packageValueCurrencyCode = declaredValueCurrencyCode,
                packageValue = declaredValue
            )
        }
    )
}

/**
 * Only the first ShipmentRatings entry is read. Each extra's applied flag and price depend on
 * whether its charge code appears in the response, replacing earlier values. A missing charge
 * clears the flag and sets the price to "", and missing or unparseable totals become 0f.
 */
internal fun mergeRatingIntoOptions(
    rating: ShipmentRatingResponse?,
    skipApplyingServerResp: Boolean,
    options: AppliedOptions
): AppliedOptions {
    val promoDetails = rating?.promoDetails
    val ratings = rating?.shipmentRatings?.firstOrNull()

    // The discounted amount becomes the contract discount: "3.5" gives contractDiscount "3.50"
    // with contractDiscountApplied true. A zero or missing amount clears both.
    val promoAmt = formatAmount(ratings?.discountedAmount)
    val hasPromo = hasValidPromo(promoDetails)

    // The codes map to options as follows: 541 to redirection, 120 to signature, 400 to package
    // protection and 441 to carbon offset.
    val packageRedirectCharge = findCharge541(rating?.shipmentRatings)
    val deliveryConfirmationCharge = findPackageCharge120(rating?.shipmentRatings)
    val packageProtectionCharge = findPackageCharge400(rating?.shipmentRatings)
    val carbonOffsetCharge = findCarbonOffsetCharge(rating?.shipmentRatings)

    val totalCharges = ratings?.totalCharge?.toFloatOrNull() ?: 0f
    val baseServiceCharge = ratings?.baseServiceCharge?.toFloatOrNull() ?: 0f

    // skipApplyingServerResp leaves only the applied promo code and alias null. The auto-promo
    // fields still show a valid promo and are "" when there is none. For example, a valid promo
    // with skip set gives appliedPromoCode null but appliedAutoPromoCode equal to the code.
    val promoApplied = !skipApplyingServerResp && hasPromo
    val promoCode = if (promoApplied) promoDetails?.code else null
    val promoAlias = if (promoApplied) promoDetails?.alias else null
    val promoDisplayCode = if (hasPromo) promoDetails?.code else ""
    val promoDisplayAlias = if (hasPromo) promoDetails?.alias else ""

    return options.copy(
        // Promo
        appliedPromoCodeAlias = promoAlias,
        appliedPromoCode = promoCode,
        appliedAutoPromoCode = promoDisplayCode,
        appliedAutoPromoCodeAlias = promoDisplayAlias,
        isPackageRedirectionApplied = packageRedirectCharge != null,
        packageRedirectionPrice = if (packageRedirectCharge != null) packageRedirectCharge.amount else "",
        isSignatureApplied = deliveryConfirmationCharge != null,
        signatureOptionPrice = if (deliveryConfirmationCharge != null) deliveryConfirmationCharge.amount else "",
        isPackageProtectionApplied = packageProtectionCharge != null,
        packageProtectionPrice = if (packageProtectionCharge != null) packageProtectionCharge.amount else "",
        isCarbonOffsetApplied = carbonOffsetCharge != null,
        carbonOffsetPrice = if (carbonOffsetCharge != null) carbonOffsetCharge.amount else "",
        contractDiscountApplied = promoAmt != null,
        contractDiscount = promoAmt ?: "",
        totalPrice = totalCharges,
        servicePrice = baseServiceCharge,
        itemizedCharges = ratings?.itemizedCharges,
        ratedPackages = ratings?.ratedPackages,
        shipmentAccessorials = ratings?.shipmentAccessorials
    )
}

/**
 * When the first rating has rated packages, only the first package's accessorials are searched for
 * "400", with no fallback to itemized charges. With no rated packages, the itemized charges are
 * searched instead.
 */
private fun findPackageCharge400(ratings: List<ShipmentRatings>?): ItemizedCharge? {
    val brFormat = ratings?.firstOrNull()
    val packageLevel400 = brFormat?.ratedPackages?.firstOrNull()?.packageLevelAccessorials
    return if (brFormat?.ratedPackages?.isNotEmpty() == true) {
        findBrilevikAsCharge("400", packageLevel400)
    } else {
        brFormat?.itemizedCharges?.find { it.code.equals("400", false) }
    }
}

/**
 * Performs the same two-way lookup as findPackageCharge400, here for code "120".
 */
private fun findPackageCharge120(ratings: List<ShipmentRatings>?): ItemizedCharge? {
    val brFormat = ratings?.firstOrNull()
    val packageLevel120 = brFormat?.ratedPackages?.firstOrNull()?.packageLevelAccessorials
    return if (brFormat?.ratedPackages?.isNotEmpty() == true) {
        findBrilevikAsCharge("120", packageLevel120)
    } else {
        brFormat?.itemizedCharges?.find { it.code.equals("120", false) }
    }
}

/**
 * The first matching shipment accessorial is wrapped as an ItemizedCharge with the same code,
 * amount and description, so callers can treat both sources alike.
 */
private fun findShipmentBrilevikCharge(ratings: ShipmentRatings?, code: String): ItemizedCharge? {
    val shipmentAccessorials = ratings?.shipmentAccessorials
    val brilevik = shipmentAccessorials?.find { it.code == code } ?: return null
    return ItemizedCharge(brilevik.code, brilevik.amount, brilevik.description)
}

/**
 * Does the same conversion over a given accessorial list; a null list or no match returns null.
 */
private fun findBrilevikAsCharge(code: String, accessorials: List<Brilevik>?): ItemizedCharge? {
    val brilevik = accessorials?.find { it.code == code } ?: return null
    return ItemizedCharge(brilevik.code, brilevik.amount, brilevik.description)
}

/**
 * Only a non-empty shipmentAccessorials list is searched for "441"; an empty or null list falls
 * back to itemized charges.
 */
private fun findCarbonOffsetCharge(ratings: List<ShipmentRatings>?): ItemizedCharge? {
    val brFormat = ratings?.firstOrNull()
    return if (brFormat?.shipmentAccessorials?.isNotEmpty() == true) {
        findShipmentBrilevikCharge(brFormat, "441")
    } else {
        brFormat?.itemizedCharges?.find { it.code == "441" }
    }
}

/**
 * Uses the same shipment-level lookup for code "541", which backs the redirection fields.
 */
private fun findCharge541(ratings: List<ShipmentRatings>?): ItemizedCharge? {
    val brFormat = ratings?.firstOrNull()
    return if (brFormat?.shipmentAccessorials?.isNotEmpty() == true) {
        findShipmentBrilevikCharge(brFormat, "541")
    } else {
        brFormat?.itemizedCharges?.find { it.code == "541" }
    }
}

/**
 * Any non-ASCII character blanks the whole string: "Café" becomes "" while "Cafe" is returned
 * unchanged.
 */
internal fun String.stripUnencodable(): String {
    return if (Charsets.US_ASCII.newEncoder().canEncode(this)) this else ""
}
