/*
 * Kind 0 confirms a suggestion choice. It flags an error when nothing is selected. Otherwise it
 * merges the selected suggestion into the correct address, serializes the addresses and requester
 * details to JSON, and navigates to the verify screen. The confirm tag fires in either case. Any
 * other kind wraps the data of first in a ResourceData2 marked ERROR. It returns a Resource.Error
 * that carries the response code, message and error code of second.
 */
package jaldelin.ui

import androidx.navigation.NavController
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.navigation.destination.TrackDestination
import com.galberio.mobile.android.ship.model.SharedSessionResponse
import com.galberio.mobile.android.util.Resource
import app.address.correction.JaldeLinSuggestionsState
import address.tracking.ClickTagType
import app.screen.compose.DataState
import app.state3.ResourceData2
import app.util.hasText

class JaldeLinAction2(val kind: Int, val first: Any?, val second: Any?) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val navController = first as NavController
                val state = second as JaldeLinSuggestionsState

                val initialValues = state.initialValues
                val originalAddress = initialValues.originalAddress

                val initialCorrectAddress = state.correctAddress
                val selectedSuggestion = state.selectedSuggestion.value
                val requestorDetails = state.requesterDetails

                val showError = state.showNoSelectionError
                // The flag is rewritten on every confirm, so it clears once a suggestion is
                // picked. It is read again below to decide whether to navigate.
                showError.value = selectedSuggestion == null

                var correctAddressToNav = initialCorrectAddress

                if (selectedSuggestion != null) {
                    correctAddressToNav = correctAddressToNav.copy(
                        addressLine1 = selectedSuggestion.addressLine1.takeIf { it.hasText() }
                            ?: correctAddressToNav.addressLine1,
                        addressLine2 = selectedSuggestion.addressLine2.takeIf { it.hasText() }
                            ?: correctAddressToNav.addressLine2,
                        addressLine3 = selectedSuggestion.addressLine3.takeIf { it.hasText() }
                            ?: correctAddressToNav.addressLine3,
                        city = selectedSuggestion.city.takeIf { it.hasText() }
                            ?: correctAddressToNav.city,
                        state = selectedSuggestion.state.takeIf { it.hasText() }
                            ?: correctAddressToNav.state,
                        postalCode = selectedSuggestion.postalCode.takeIf { it.hasText() }
                            ?: correctAddressToNav.postalCode
                    )
                    // Built from the merged fields. For example, city "Springfield", state "IL"
                    // and postal code "62701" give "Springfield, IL 62701".
                    correctAddressToNav.regionalDisplay = "${correctAddressToNav.city}, ${correctAddressToNav.state} ${correctAddressToNav.postalCode}"
                }

                if (showError.value == false) {
                    // The addresses and requester details reach the verify screen only as JSON
                    // strings in its destination arguments. A new object mapper is created for
                    // each of the three serializations.
                    val originalAddressJson = jacksonObjectMapper().writeValueAsString(originalAddress)
                    val correctAddressJson = jacksonObjectMapper().writeValueAsString(correctAddressToNav)
                    val trackingNumber = initialValues.trackingNumber

                    val requestorDetailsJson = jacksonObjectMapper().writeValueAsString(requestorDetails)

                    navController.navigate(
                        TrackDestination.JaldeLinVerifyScreen(
                            originalAddress = originalAddressJson,
                            correctAddress = correctAddressJson,
                            requesterDetails = requestorDetailsJson,
                            trackingNumber = trackingNumber
                        )
                    )
                }

                // This fires even when the no-selection error blocked navigation. It looks the tag
                // up in tagCallbacks, not in the actionsByTag map that the cancel action uses.
                state.tealiumUtil.tagCallbacks[ClickTagType.ADDRESS_CORRECTION_SUGGESTIONS_PAGE_CONFIRM_CLICK_TAG]?.invoke()
                return Unit
            }
            else -> {
                val originalData = first as Resource<*>
                val originalDataAs = second as Resource<*>

                // Cast to SharedSessionResponse
                val outerSharedSessionData = originalData.data as SharedSessionResponse?
                val outerDataHolder = ResourceData2(outerSharedSessionData ?: SharedSessionResponse())
                outerDataHolder.dataState = DataState.ERROR

                val originalMessage = originalDataAs.message
                val originalErrorCode = originalDataAs.errorCode
                outerDataHolder.message = originalMessage
                outerDataHolder.errorCode = originalErrorCode

                // Only the data comes from first, and an empty SharedSessionResponse stands in
                // when that data is null.
                return Resource.Error(originalDataAs.responseCode, outerDataHolder, originalMessage, originalErrorCode)
            }
        }
    }

}
