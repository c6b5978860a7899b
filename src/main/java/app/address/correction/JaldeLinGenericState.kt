/*
 * Bundles the values an address correction screen reads and writes: the original address, a
 * corrected AddressInput that by default is mapped from it with fromPayload, contact and tracking
 * strings, and Compose MutableState holders for flags, the selected suggestion, the unlocked field
 * and phone entries. The plain vals stay fixed for each instance, while the MutableState fields
 * are written in place, so composables that read them recompose.
 */
package app.address.correction

import app.address.model.Address as Address2
import app.address.model.AddressInput
import app.support.AddressType2
import address.tracking.JaldeLinTracker
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import mapper.fromPayload

/**
 * Because this is a data class, copy() reuses the same MutableState objects, so a copy and its
 * source share every flag and entry; a copy that needs its own holder must be given one as an
 * explicit argument.
 */
internal data class JaldeLinGenericState(
    val originalAddress: Address2 = Address2(),
    val correctedAddress: AddressInput = originalAddress.fromPayload(),
    val correctAddress: Address2 = Address2(),
    val trackingNumber: String = "",
    val emailAddress: String = "",
    val isOriginalAddressCorrect: MutableState<Boolean> = mutableStateOf(value = false),
    val isInLockedState: MutableState<Boolean> = mutableStateOf(value = false),
    val showNoChangesError: MutableState<Boolean> = mutableStateOf(value = false),
    val showInvalidFieldError: MutableState<Boolean> = mutableStateOf(value = false),
    val showWarningMessage: MutableState<Boolean> = mutableStateOf(value = false),
    val invalidFieldLabelID: MutableState<Int> = mutableIntStateOf(0),
    val skipAddressValidation: Boolean = false,
    val addressSuggestions: List<String> = emptyList(),
    val selectedSuggestion: MutableState<String> = mutableStateOf(value = ""),
    val unlockedField: MutableState<AddressType2> = mutableStateOf(value = AddressType2.NONE),
    val phoneNumber: MutableState<String> = mutableStateOf(value = ""),
    val phoneExt: MutableState<String> = mutableStateOf(value = ""),
    val userDataPreference: UserDataPreference = UserDataPreference(),
    val tealiumUtil: JaldeLinTracker = JaldeLinTracker(),
)
