/*
 * Builds the state for the address-correction input screen from navigation arguments. JSON strings
 * in the route for the original address and requester details are parsed with Jackson during
 * construction. The parsed address seeds both correctionState and addressState, and the requester
 * details prefill the text fields. The remaining Compose states hold screen flags that start false
 * or empty.
 */
package jaldelin.viewmodel

import address.state.AddressStateMapper
import address.tracking.ClickTagType
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import app.address.correction.JaldeLinInitialValues
import app.address.model.Address
import addressfields.AddressFieldType as AddressType
import app.address.model.RequestorDetails
import app.checkout.requests.UserDataSource
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.navigation.destination.TrackDestination
import javax.inject.Inject
import jaldelin.viewmodel.UserDataViewModel as ClaimUrlWithIndexProvider

class JaldeLinInputViewModel @Inject constructor(
    handle: SavedStateHandle,
    userDataUseCase: UserDataSource,
) : ClaimUrlWithIndexProvider(userDataUseCase = userDataUseCase) {
    init {
        // Kotlin runs init blocks and property initializers in declaration order, so this runs
        // before _args and the fields below exist and must not read them. The ?.invoke() skips the
        // call when no action is mapped to the tag.
        tealiumUtil.actionsByTag.get(ClickTagType.ADDRESS_CORRECTION_TRACK_DETAIL_ENTRY_CLICK_TAG)?.invoke()
    }

    private val _args = handle.toRoute<TrackDestination.JaldeLinInputScreen>()

    /**
     * readValue throws on malformed JSON, so a bad route argument makes construction of the view
     * model fail.
     */
    private val originalAddress = jacksonObjectMapper().readValue(_args.originalAddress,
        Address::class.java)
    val correctionState = JaldeLinInitialValues(originalAddress, _args.trackingNumber)
    val addressData = jacksonObjectMapper().readValue(_args.requesterDetails,
        RequestorDetails::class.java)
    val addressState = mutableStateOf(
        AddressStateMapper.fromPayload(originalAddress))
    /**
     * Starts as a default Address, independent of originalAddress.
     */
    val correctedAddress = app.address.model.Address()

    val isLoading = mutableStateOf(false)
    val hasError = mutableStateOf(false)
    val isSubmitting = mutableStateOf(false)
    val isSaved = mutableStateOf(false)
    val isDismissed = mutableStateOf(false)
    val showDialog = mutableStateOf(false)
    val showConfirmation = mutableStateOf(false)
    val isValid = mutableStateOf(false)
    val dialogState: MutableIntState = mutableIntStateOf(0)
    val stepState = mutableStateOf(AddressType.NONE)
    /**
     * line1 takes the requester's name, line2 the telephone and postalCode the email address, each
     * falling back to an empty string when null; line3 always starts empty.
     */
    val line1 = mutableStateOf(addressData.name ?: "")
    val line2 = mutableStateOf(addressData.telephone ?: "")
    val line3 = mutableStateOf("")
    val postalCode = mutableStateOf(addressData.emailAddress ?: "")
    /**
     * A plain value copied once from the route, not observable state, so it stays fixed for the
     * life of the view model.
     */
    val isEditable = _args.isEligibleForDAA
}
