/*
 * Decodes the suggestions screen's route arguments with Jackson when the view model is created.
 * They yield the original address with its tracking number, the corrected address, the list of
 * suggested addresses and the requester details. selectedSuggestion and isLoading start empty and
 * false.
 */
package jaldelin.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import app.address.correction.JaldeLinInitialValues
import app.address.model.Address
import app.address.model.RequestorDetails
import app.checkout.requests.UserDataSource
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.navigation.destination.TrackDestination
import com.galberio.mobile.android.tracking.jaldelin.model.AddressInfo
import javax.inject.Inject
import jaldelin.viewmodel.UserDataViewModel as ClaimUrlWithIndexProvider

class JaldeLinSuggestionsViewModel @Inject constructor(
    handle: SavedStateHandle,
    userDataUseCase: UserDataSource,
) : ClaimUrlWithIndexProvider(userDataUseCase = userDataUseCase) {
    private val _args = handle.toRoute<TrackDestination.JaldeLinSuggestionsScreen>()

    val correctionState = JaldeLinInitialValues(
        originalAddress = jacksonObjectMapper().readValue(_args.originalAddress, Address::class.java),
        trackingNumber = _args.trackingNumber)

    val address = jacksonObjectMapper().readValue(_args.correctAddress, Address::class.java)
    /**
     * Null means no suggestion has been picked yet.
     */
    val selectedSuggestion = mutableStateOf<AddressInfo?>(null)
    /**
     * An empty JSON array yields an empty list; malformed JSON throws during construction.
     */
    val suggestions = jacksonObjectMapper().readValue(_args.addressSuggestions, AddressInfoListType())
    val validationInfo = jacksonObjectMapper().readValue(_args.requesterDetails,
        RequestorDetails::class.java)

    val isLoading = mutableStateOf(false)

    /**
     * Subclassing TypeReference records List<AddressInfo> as a generic supertype that Jackson
     * reads at runtime despite erasure, so elements become AddressInfo objects rather than maps.
     */
    private class AddressInfoListType : TypeReference<List<AddressInfo>>()
}
