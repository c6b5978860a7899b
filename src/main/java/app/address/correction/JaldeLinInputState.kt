/*
 * Gathers a correction form's input: the editable address seeded from the initial values, the
 * requester's name, phone, extension and email as MutableState, and flags that record which
 * entries are invalid or which error or warning to show. Composables read and write these holders
 * in place, while plain vals such as requesterDetails and isEligibleForDAA change only when a new
 * instance is built.
 */
package app.address.correction

import app.address.model.Address as Address2
import app.address.model.AddressInput
import addressfields.AddressFieldType as AddressType2
import app.address.model.RequestorDetails
import address.tracking.JaldeLinTracker
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import mapper.fromPayload

 /**
  * The default for mutableAddress is computed from whatever initialValues is passed in the same
  * call, so passing only initialValues seeds the form with that address. Here AddressType2 names
  * addressfields.AddressFieldType, not the type JaldeLinGenericState uses under the same alias.
  */
 data class JaldeLinInputState(
    val initialValues: JaldeLinInitialValues = JaldeLinInitialValues(),
    val mutableAddress: MutableState<AddressInput> = mutableStateOf(initialValues.originalAddress.fromPayload()),
    val correctAddress: Address2 = Address2(),
    val isOriginalAddressCorrect: MutableState<Boolean> = mutableStateOf(value = false),
    val isInLockedState: MutableState<Boolean> = mutableStateOf(value = false),
    val showNoChangesError: MutableState<Boolean> = mutableStateOf(value = false),
    val showInvalidFieldError: MutableState<Boolean> = mutableStateOf(value = false),
    val showWarningMessage: MutableState<Boolean> = mutableStateOf(value = false),
    val hasInvalidRequesterName: MutableState<Boolean> = mutableStateOf(value = false),
    val hasInvalidPhoneNumber: MutableState<Boolean> = mutableStateOf(value = false),
    val hasInvalidEmailAddress: MutableState<Boolean> = mutableStateOf(value = false),
    val invalidFieldLabelID: MutableState<Int> = mutableIntStateOf(0),
    val unlockedField: MutableState<AddressType2> = mutableStateOf(value = AddressType2.NONE),
    val requesterDetails: RequestorDetails = RequestorDetails(),
    val requesterName: MutableState<String> = mutableStateOf(value = ""),
    val phoneNumber: MutableState<String> = mutableStateOf(value = ""),
    val phoneExt: MutableState<String> = mutableStateOf(value = ""),
    val emailAddress: MutableState<String> = mutableStateOf(value = ""),
    val isEligibleForDAA: Boolean = false,
    val tealiumUtil: JaldeLinTracker = JaldeLinTracker(),
)
