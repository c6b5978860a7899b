package shipcommon

import app.support.normalizeCountryCode
import com.galberio.mobile.android.payment.reviewandpay.model.ShipmentPackageDetails

/**
 * The ship form's address rules for the missing-contact screen. The form ships within the US (an
 * address without a country is taken as US, as ShipToViewModel.prefillAddress does), so only such
 * an address is completed in the form; any other is handed back as it is.
 */
fun isSupportedCountry(country: String?): Boolean =
    country.isNullOrBlank() || normalizeCountryCode(country) == "us"

/** The chosen service needs a contact name and phone for the ship-to (service "14", as isShipToValid checks). */
fun usesAlternateContactLabel(details: ShipmentPackageDetails): Boolean =
    details.selectedServiceCardItem?.serviceCode == "14"
