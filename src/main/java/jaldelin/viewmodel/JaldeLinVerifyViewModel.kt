/*
 * Holds the state of the verify screen. Route arguments are parsed with Jackson into the
 * correction state, the corrected address and the requester details. uiState starts from a default
 * JaldeLinViewModel and is replaced by VerifyAddressCollector whenever a fetch reports success.
 * jaldeLinUseCase and screen are public so that collector's coroutine can call the repository with
 * the route's values.
 */
package jaldelin.viewmodel

import jaldelin.JaldeLinRepository
import selrirel.async.StateHolder
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.toRoute
import app.address.correction.JaldeLinInitialValues
import app.address.correction.JaldeLinViewModel
import app.address.model.Address
import app.address.model.RequestorDetails
import app.checkout.requests.UserDataSource
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.navigation.destination.TrackDestination
import javax.inject.Inject
import jaldelin.viewmodel.UserDataViewModel as ClaimUrlWithIndexProvider

class JaldeLinVerifyViewModel @Inject constructor(
    userDataUseCase: UserDataSource,
    val jaldeLinUseCase: JaldeLinRepository,
    handle: SavedStateHandle,
) : ClaimUrlWithIndexProvider(userDataUseCase = userDataUseCase) {
    val screen = handle.toRoute<TrackDestination.JaldeLinVerifyScreen>()
    val correctionState = JaldeLinInitialValues(
        originalAddress = jacksonObjectMapper().readValue(screen.originalAddress,
            Address::class.java),
        trackingNumber = screen.trackingNumber)
    /**
     * Read from the route's correctAddress argument, unlike the address inside correctionState,
     * which comes from originalAddress.
     */
    val originalAddress = jacksonObjectMapper().readValue(screen.correctAddress,
        Address::class.java)
    /**
     * Copied once from the route's skipAddressValidation flag.
     */
    val isCorrected = screen.skipAddressValidation
    /**
     * Holds a single RequestorDetails decoded from the requesterDetails argument.
     */
    val suggestionList = jacksonObjectMapper().readValue(screen.requesterDetails,
        RequestorDetails::class.java)
    /**
     * Starts with JaldeLinStateHolder(0) until the collector publishes a successful
     * state.
     */
    val uiState = mutableStateOf(StateHolder(JaldeLinViewModel()))

}
