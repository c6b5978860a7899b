package jaldelin.ui

import addressfields.AddressFieldType
import address.tracking.ClickTagType
import address.tracking.JaldeLinTracker
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.address.AddressCardData
import app.address.correction.JaldeLinInitialValues
import app.address.correction.JaldeLinInputState
import app.address.model.Address
import app.address.model.AddressField
import app.address.model.AddressInput
import app.address.model.RequestorDetails
import app.ui.AppButton
import app.validation.InputValidator
import buttons.ButtonStyle
import com.galberio.mobile.android.R
import com.galberio.mobile.android.navigation.destination.WelviNixDestination
import components.TopBar
import ups.store.tracking.PelvaVikTracker

/*
 * The address correction's input state (JaldeLinInputState) under the names that its screen
 * (JaldeLinScreen2.kt) and its continue action (JaldeLinContinueAction.kt) read it by, and the
 * state's actions that the screen calls.
 */

val JaldeLinInputState.analytics get() = tealiumUtil
val JaldeLinTracker.screenViewCallbacks get() = actionsByTag
val JaldeLinInputState.correctionRequest get() = initialValues
val JaldeLinInputState.showInfoDialog get() = showNoChangesError
val JaldeLinInputState.showMissingFieldDialog get() = showInvalidFieldError
val JaldeLinInputState.showLeaveDialog get() = showWarningMessage
val JaldeLinInputState.hasSuggestedAddress get() = isEligibleForDAA
val JaldeLinInputState.missingFieldLabelRes get() = invalidFieldLabelID
val JaldeLinInputState.useOriginalAddress get() = isOriginalAddressCorrect
val JaldeLinInputState.isEditingField get() = isInLockedState
val JaldeLinInputState.editingField get() = unlockedField
val JaldeLinInputState.editableAddress get() = mutableAddress
val JaldeLinInputState.contactName get() = requesterName
val JaldeLinInputState.contactPhone get() = phoneNumber
val JaldeLinInputState.phoneExtension get() = phoneExt
val JaldeLinInputState.contactEmail get() = emailAddress
/** True when the name has an error, as the screen sets it. */
val JaldeLinInputState.isNameValid get() = hasInvalidRequesterName
val JaldeLinInputState.isPhoneValid get() = hasInvalidPhoneNumber
val JaldeLinInputState.isEmailValid get() = hasInvalidEmailAddress

val JaldeLinInputState.nameError get() = hasInvalidRequesterName
val JaldeLinInputState.phoneError get() = hasInvalidPhoneNumber
val JaldeLinInputState.emailError get() = hasInvalidEmailAddress
val JaldeLinInputState.hasAddressError get() = isOriginalAddressCorrect
val JaldeLinInputState.args get() = initialValues
val JaldeLinInitialValues.reference get() = trackingNumber
val JaldeLinInputState.addressInput get() = mutableAddress
val JaldeLinInputState.isAddressUnchanged get() = showNoChangesError
val JaldeLinInputState.hasFieldErrors get() = showInvalidFieldError
val JaldeLinInputState.fieldErrorCount get() = invalidFieldLabelID
val JaldeLinInputState.editedField get() = unlockedField
val JaldeLinInputState.contact get() = requesterDetails
val JaldeLinInputState.contactNameInput get() = requesterName
val JaldeLinInputState.phoneCodeInput get() = phoneNumber
val JaldeLinInputState.phoneNumberInput get() = phoneExt
val JaldeLinInputState.emailInput get() = emailAddress
val JaldeLinInputState.tracker get() = tealiumUtil
val JaldeLinTracker.handlers get() = actionsByTag
val RequestorDetails.companyName get() = altTelephone
val RequestorDetails.attentionName get() = altPhoneExt
val RequestorDetails.isResidential get() = displayPhoneNumber

/** The street line of an address: its number, then its street name. */
val Address.addressLine get() = listOf(streetNumber, streetName).filter { it.isNotBlank() }.joinToString(" ")
val Address.firstName get() = consigneeName.substringBefore(' ')
val Address.lastName get() = consigneeName.substringAfter(' ', "")
var Address.fullName
    get() = consigneeName
    set(value) { consigneeName = value }

val AddressInput.zipCode get() = postalCode

val AddressField.Companion.values get() = all
val AddressField.labelRes get() = labelResId
val AddressField.helperRes get() = errorResId
/** The field's helper (its format) shows while it has the focus. */
val AddressField.isHelperVisible get() = focused

/** Takes the text typed into the field; it is in error while it does not match the field's format. */
fun AddressField.onValueChange(value: MutableState<String>, newValue: String) {
    value.value = newValue
    hasError.value = !pattern.matches(newValue)
}

fun InputValidator.validateName(name: String) = validateRequired(name)
fun InputValidator.validatePhone(phone: String, isTenDigits: Boolean) = validateAddressField(phone, isTenDigits)
fun InputValidator.validateEmail(email: String) = validateInput(email)

fun JaldeLinInputState.onContinue(navController: NavController, name: FocusRequester, phone: FocusRequester, email: FocusRequester) =
    JaldeLinContinueAction(navController, this, name, phone, email).invoke()

/**
 * Cancel: with the address edited, or the original one marked correct, the leave warning shows;
 * otherwise the screen closes.
 */
fun JaldeLinInputState.onCancel(navController: NavController) {
    showWarningMessage.value = initialValues.address != PelvaVikTracker.toPayload(mutableAddress.value) || isOriginalAddressCorrect.value
    if (!showWarningMessage.value) {
        navController.navigateUp()
    }
    tealiumUtil.actionsByTag[ClickTagType.ADDRESS_CORRECTION_OPTIONS_PAGE_CANCEL_CLICK_TAG]?.invoke()
}

fun JaldeLinInputState.dismissLeaveDialog() { showWarningMessage.value = false }
fun JaldeLinInputState.dismissInfoDialog() { showNoChangesError.value = false }
fun JaldeLinInputState.dismissMissingFieldDialog() { showInvalidFieldError.value = false }

/** A field taking the focus locks the others (but the apartment line) while it is edited. */
fun JaldeLinInputState.onFieldFocusChanged(field: AddressField, type: AddressFieldType, focusState: FocusState) {
    field.focused.value = focusState.isFocused
    if (focusState.isFocused) {
        isInLockedState.value = true
        unlockedField.value = type
    }
}

fun JaldeLinInputState.onFieldCleared(field: AddressField) { field.hasError.value = false }

/** Unlocks the fields and puts the original address back, as the checkbox does. */
private fun JaldeLinInputState.resetAddress(focusManager: FocusManager) {
    isInLockedState.value = false
    unlockedField.value = AddressFieldType.NONE
    mutableAddress.value = PelvaVikTracker.fromPayload(initialValues.originalAddress)
    focusManager.clearFocus(true)
}

fun JaldeLinInputState.onDoneEditing(focusManager: FocusManager) = resetAddress(focusManager)

fun JaldeLinInputState.onUseOriginalAddressToggled(focusManager: FocusManager) {
    isOriginalAddressCorrect.value = !isOriginalAddressCorrect.value
    resetAddress(focusManager)
}

fun JaldeLinInputState.onNameChanged(value: String) { requesterName.value = value }
fun JaldeLinInputState.onPhoneChanged(value: String) { phoneNumber.value = value }
fun JaldeLinInputState.onExtensionChanged(value: String) { phoneExt.value = value }
fun JaldeLinInputState.onEmailChanged(value: String) { emailAddress.value = value }

/** Delivers to the suggested address instead: the change delivery's other-address flow. */
fun JaldeLinInputState.useSuggestedAddress(navController: NavController, address: String) {
    tealiumUtil.actionsByTag[ClickTagType.ADDRESS_CORRECTION_OPTIONS_PAGE_DAA_CTA_CLICK_TAG]?.invoke()
    navController.navigate(WelviNixDestination.DeliverAnotherAddress(
        requesterName = requesterDetails.name, requesterPhone = requesterDetails.telephone,
        requesterEmail = requesterDetails.emailAddress, locationName = address, interceptOption = "AA",
        trackingNumber = initialValues.trackingNumber))
}

/** The card of the address the package was sent to. */
@Composable
fun AddressCard(data: AddressCardData, controlsEnabled: Boolean, verifyBtnEnabled: Boolean) =
    AddressCard(data, controlsEnabled, verifyBtnEnabled, currentComposer, 0)

@Composable
fun ContinueButton(text: String, onClick: () -> Unit) =
    AppButton(text = text, modifier = Modifier.fillMaxWidth(), buttonType = ButtonStyle.FILLED, onClick = onClick)

@Composable
fun CancelButton(onClick: () -> Unit) =
    AppButton(text = stringResource(R.string.cancel), modifier = Modifier.fillMaxWidth(), buttonType = ButtonStyle.OUTLINED, onClick = onClick)

@Composable
fun CorrectionTopBar(navController: NavController) =
    TopBar(title = stringResource(R.string.correct_address), navigationIcon = painterResource(2131231332),
        onNavigationClick = { navController.navigateUp() })
