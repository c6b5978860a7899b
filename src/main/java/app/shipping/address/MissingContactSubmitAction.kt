/*
 * Runs when the missing contact form is submitted: it reports the tap, validates the fields held
 * in ShipToViewModel, and then either shows errors or moves on. Phone and contact name are checked
 * only while the shipment's ship-to step is incomplete. Any error is written into the view model's
 * per-field states and the flow stops there. A valid form with shipment details becomes an
 * AddressDetails, and the next incomplete page decides where navigation goes; without shipment
 * details the address is handed back through returnAddressResult.
 */
package app.shipping.address

import androidx.navigation.NavController
import app.shipping.ui.ShipToViewModel
import app.shipping2.SessionManager
import app.support.AddressType2 as AddressType
import app.support.isShipToIncomplete
import app.talvetra.isAllDigits
import com.galberio.mobile.android.core.model.AddressDetails
import com.galberio.mobile.android.navigation.destination.Destination
import com.galberio.mobile.android.payment.reviewandpay.model.ShipPackageIncompleteItemTypes
import com.galberio.mobile.android.payment.reviewandpay.model.ShipmentPackageDetails
import com.galberio.mobile.android.ship.shipcontacts.data.MissingContactInfoInputErrors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A null shipmentDetails means the form stands alone: there is no paging, and a valid address is
 * returned directly.
 */
class MissingContactSubmitAction(
    private val viewModel: ShipToViewModel,
    private val addressType: AddressType,
    private val coroutineScope: CoroutineScope,
    private val navController: NavController,
    private val shipmentDetails: ShipmentPackageDetails?,
) : () -> Unit {
    override fun invoke() {
        // The preference is read here and handed to the tracker, so the tracker gets the value
        // from the moment of the tap.
        val userData = viewModel.userPreference.value
        // Launched before validation, so the Continue tap is reported even when the form turns out
        // to be invalid.
        coroutineScope.launch { ContinueEventTracker(addressType, userData).track() }
        val residentialFlagState = viewModel.residentialFlag
        val formStateFlow = viewModel.formState
        val name = viewModel.nameState.value
        val phoneState = viewModel.phoneState
        val fullName = viewModel.nameState.value
        val formState = viewModel.formState
        val addressData = formState.value
        // Each of the five checks gives a fixed error value when its field is blank, and null
        // otherwise; whitespace-only input counts as blank.
        val fullNameError = if (fullName.isBlank()) 2131823212 else null
        val streetAddress1Error = if (addressData.streetAddress1.isBlank()) 2131820930 else null
        val cityError = if (addressData.city.isBlank()) 2131821473 else null
        val stateError = if (addressData.state.isBlank()) 2131826132 else null
        val zipCodeError = if (addressData.zipCode.isBlank()) 2131827086 else null
        // Null here means every base field passed; a non-null object records which fields failed.
        var missingContactInfoInputErrors =
            if (fullNameError == null && streetAddress1Error == null && cityError == null &&
                stateError == null && zipCodeError == null
            ) {
                null
            } else {
                MissingContactInfoInputErrors(fullNameError, streetAddress1Error, cityError, stateError, zipCodeError)
            }
        val pkgDetails = shipmentDetails
        // Contact phone and name are only validated while the ship-to step is incomplete
        if (pkgDetails != null && pkgDetails.isShipToIncomplete()) {
            val phone = phoneState.value.value
            // The order of checks decides which error is shown: blank first, then length, then
            // digits. For example, "555123" fails the length check, and "55512345ab" has ten
            // characters but fails the digit check.
            val phoneNumberError = if (phone.isBlank()) {
                2131824817
            } else if (phone.length != 10) {
                2131824820
            } else if (!phone.isAllDigits()) {
                2131824815
            } else {
                null
            }
            val contactNameError = if (formStateFlow.value.contact.isBlank()) 2131822143 else null
            // When phone and contact name both pass, the base-field errors found above are kept
            // as they are; otherwise theirs are added to them.
            missingContactInfoInputErrors = if (phoneNumberError == null && contactNameError == null) {
                missingContactInfoInputErrors
            } else {
                (missingContactInfoInputErrors ?: MissingContactInfoInputErrors())
                    .copy(phone = phoneNumberError, contactName = contactNameError)
            }
        }

        // addrData is non-null only when no error was found; null skips all of the navigation
        // below.
        val addrData = if (missingContactInfoInputErrors != null) {
            // Each error present is pushed to its view model state. This method does not clear
            // states for fields that now pass.
            if (missingContactInfoInputErrors.fullName != null) {
                viewModel.nameErrorState.value = missingContactInfoInputErrors.fullName
            }
            if (missingContactInfoInputErrors.streetAddress1 != null) {
                viewModel.line1ErrorState.value = missingContactInfoInputErrors.streetAddress1
            }
            if (missingContactInfoInputErrors.city != null) {
                viewModel.cityErrorState.value = missingContactInfoInputErrors.city
            }
            if (missingContactInfoInputErrors.state != null) {
                viewModel.nameValidFlag.value = true
            }
            if (missingContactInfoInputErrors.zipCode != null) {
                viewModel.zipErrorState.value = missingContactInfoInputErrors.zipCode
            }
            if (missingContactInfoInputErrors.email != null) {
                val emailState = viewModel.emailState
                val fieldWrapper = emailState.value
                // The wrapper is copied with its current value, so the text already entered stays
                // and only the error is attached.
                emailState.value = fieldWrapper.copy(fieldWrapper.value, missingContactInfoInputErrors.email)
            }
            if (missingContactInfoInputErrors.phone != null) {
                val fieldWrapper = phoneState.value
                // The entered phone text is kept, and the phone error is attached to it.
                phoneState.value = fieldWrapper.copy(fieldWrapper.value, missingContactInfoInputErrors.phone)
            }
            if (missingContactInfoInputErrors.contactName != null) {
                viewModel.emailErrorState.value = missingContactInfoInputErrors.contactName
            }
            null
        } else {
            formState.value
        }

        if (addrData != null) {
            if (pkgDetails != null) {
                // The next page is found by its position in incompleteItemTypes, one past the
                // current one.
                val nextPageIndex = pkgDetails.currentPageIndex + 1
                // Address lines, city and state are trimmed; zip, country, phone and email are
                // used as entered.
                val addressDetails = AddressDetails(
                    name,
                    formStateFlow.value.contact,
                    streetAddress1 = formStateFlow.value.streetAddress1.trim(),
                    streetAddress2 = formStateFlow.value.streetAddress2.trim(),
                    streetAddress3 = formStateFlow.value.streetAddress3.trim(),
                    city = formStateFlow.value.city.trim(),
                    state = formStateFlow.value.state.trim(),
                    zipCode = formStateFlow.value.zipCode,
                    country = formStateFlow.value.country,
                    phone = formStateFlow.value.phone,
                    email = formStateFlow.value.email,
                    residentialAddressIndicator = residentialFlagState.value,
                )
                // The address type is set after the object is built, so the next branches see it.
                addressDetails.addressType = addressType
                // This is the last page when the next index runs past the list. For example, with
                // 2 incomplete items and currentPageIndex 1, nextPageIndex is 2, and 2 - 1 < 2
                // holds, so the final update is made with true.
                if (pkgDetails.incompleteItemTypes.size - 1 < nextPageIndex) {
                    updateAddressAndNavigate(navController, viewModel, pkgDetails, addressDetails, true)
                } else if (pkgDetails.incompleteItemTypes.elementAtOrNull(nextPageIndex) == ShipPackageIncompleteItemTypes.SHIP_TO) {
                    // pkgDetails is changed in place before the copy, so selectedAddress and the
                    // copy below both hold the new shipFrom.
                    pkgDetails.shipFrom = addressDetails
                    viewModel.selectedAddress.value = pkgDetails

                    // Only the copy advances the page index, and that copy is what the session and
                    // the back stack entries receive.
                    val shippingPackage = pkgDetails.copy(currentPageIndex = nextPageIndex)
                    // The previous entry gets shipFrom under both address keys. The current entry
                    // gets shipTo, lastQuery and its address type, all before navigate is called.
                    navController.previousBackStackEntry?.savedStateHandle?.set("addressData", shippingPackage.shipFrom)
                    navController.previousBackStackEntry?.savedStateHandle?.set("editAddressData", shippingPackage.shipFrom)
                    navController.currentBackStackEntry?.savedStateHandle?.set("addressData", shippingPackage.shipTo)
                    navController.currentBackStackEntry?.savedStateHandle?.set("?valroRen=", viewModel.lastQuery)
                    navController.currentBackStackEntry?.savedStateHandle?.set("addressType", shippingPackage.shipTo.addressType)
                    // The edit key on the current entry is written only for the two edit address
                    // types.
                    if (shippingPackage.shipTo.addressType == AddressType.EDIT_SHIP_FROM ||
                        shippingPackage.shipTo.addressType == AddressType.EDIT_SHIP_TO
                    ) {
                        navController.currentBackStackEntry?.savedStateHandle?.set("editAddressData", shippingPackage.shipTo)
                    }
                    // The session is updated before navigation, so the next MissingContactInfoUI
                    // can read the advanced package.
                    SessionManager.getInstance().sessionData?.shipmentDetails = shippingPackage
                    navController.navigate(Destination.MissingContactInfoUI())
                } else {
                    // Any other next item type goes through the shared update with false.
                    updateAddressAndNavigate(navController, viewModel, pkgDetails, addressDetails, false)
                }
            } else {
                // In this path the fields come from addrData as entered, without trimming.
                returnAddressResult(
                    viewModel,
                    navController,
                    AddressDetails(
                        name,
                        addrData.contact,
                        streetAddress1 = addrData.streetAddress1,
                        streetAddress2 = addrData.streetAddress2,
                        streetAddress3 = addrData.streetAddress3,
                        city = addrData.city,
                        state = addrData.state,
                        zipCode = addrData.zipCode,
                        country = addrData.country,
                        phone = addrData.phone,
                        email = addrData.email,
                        addressType = addressType,
                        residentialAddressIndicator = residentialFlagState.value,
                    ),
                )
            }
        }
    }
}
