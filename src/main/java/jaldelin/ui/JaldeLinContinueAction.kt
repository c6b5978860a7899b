/*
 * Reads error flags and inputs from the shared correction state and writes two derived flags back
 * into it. It then builds the original and edited address objects plus the contact JSON.
 * Navigation to the verify screen happens only when the address changed and no field, name, phone
 * or email error is set. The continue click tag handler runs in every case, after any navigation.
 */
package jaldelin.ui

import addressfields.AddressFieldType as AddressField
import app.address.model.RequestorDetails as ContactDetails
import app.address.correction.JaldeLinInputState as JaldeLinState
import addressmapping.AddressMapper
import androidx.compose.ui.focus.FocusRequester
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.navigation.destination.TrackDestination
import address.tracking.ClickTagType as JaldeLinTag
import kotlin.Unit
import kotlin.jvm.functions.Function0

/**
 * Continue click on the address correction options page: updates the error
 * flags, focuses the first contact field with an error and opens the verify
 * screen when nothing blocks it.
 */
class JaldeLinContinueAction(
    val navController: androidx.navigation.NavController,
    val correctionState: JaldeLinState,
    val nameRequester: FocusRequester,
    val phoneRequester: FocusRequester,
    val emailRequester: FocusRequester
) : Function0<Unit> {
    override fun invoke() {
        val isNameError = correctionState.nameError.value
        val isPhoneError = correctionState.phoneError.value
        val isEmailError = correctionState.emailError.value
        val hasAddressError = correctionState.hasAddressError.value
        val selectedAddressInfo = correctionState.args.address
        val modifiedAddressInfo = AddressMapper.toAddressInfo(correctionState.addressInput.value)
        val addressLine = modifiedAddressInfo.addressLine

        // isAddressUnchanged is true only when the mapped input equals the selected address and
        // there is no address error, so an address error counts as a change.
        correctionState.isAddressUnchanged.value = selectedAddressInfo == modifiedAddressInfo && !hasAddressError
        correctionState.hasFieldErrors.value = correctionState.fieldErrorCount.value != 0
        // fullName is set after the comparison above, so it cannot affect isAddressUnchanged.
        modifiedAddressInfo.fullName = "${modifiedAddressInfo.firstName} ${modifiedAddressInfo.lastName}"

        if (modifiedAddressInfo.addressLine2.length > 0) {
            modifiedAddressInfo.addressLine2 = addressLine
        } else {
            modifiedAddressInfo.addressLine1 = addressLine
        }

        val fieldType = correctionState.editedField.value
        val isCityOrZipField = fieldType == AddressField.CITY || fieldType == AddressField.ZIP_CODE
        val mapper = jacksonObjectMapper()
        val contact = correctionState.contact
        // Contact name and email are trimmed before serialising, while the phone code and number
        // are sent as typed.
        val contactJson = mapper.writeValueAsString(
            ContactDetails(
                correctionState.contactNameInput.value.trim().toString(),
                correctionState.phoneCodeInput.value,
                correctionState.phoneNumberInput.value,
                correctionState.emailInput.value.trim().toString(),
                contact.companyName,
                contact.attentionName,
                contact.isResidential
            )
        )

        // Focus goes only to the first errored field in name, phone, email order; e.g. phone and
        // email errors together focus the phone field.
        if (isNameError || isPhoneError || isEmailError) {
            if (isNameError) {
                nameRequester.requestFocus()
            } else if (isPhoneError) {
                phoneRequester.requestFocus()
            } else if (isEmailError) {
                emailRequester.requestFocus()
            }
        }

        // Any of these flags blocks navigation, including an unchanged address with no errors.
        val addressModificationRequired = correctionState.isAddressUnchanged.value || correctionState.hasFieldErrors.value || isNameError || isPhoneError || isEmailError

        if (!addressModificationRequired) {
            val originalAddressJson = jacksonObjectMapper().writeValueAsString(selectedAddressInfo)
            val updatedAddressJson = jacksonObjectMapper().writeValueAsString(modifiedAddressInfo)
            navController.navigate(TrackDestination.JaldeLinVerifyScreen(
                    originalAddressJson,
                    updatedAddressJson,
                    contactJson,
                    hasAddressError,
                    correctionState.args.reference,
                    isCityOrZipField
                ))
        }

        correctionState.tracker.handlers[JaldeLinTag.ADDRESS_CORRECTION_OPTIONS_PAGE_CONTINUE_CLICK_TAG]?.invoke()
    }
}
