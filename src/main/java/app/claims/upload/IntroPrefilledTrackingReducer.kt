/*
 * Fills the intro step from a prefilled tracking number event and marks the number as already
 * valid, so this step runs no validation of its own.
 */
package app.claims.upload

import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent
import com.galberio.mobile.android.claims.createclaim.model.IntroState
import com.galberio.mobile.android.claims.createclaim.model.TrackingValidationResult

class IntroPrefilledTrackingReducer(
    val event: CreateClaimEvent,
    val payload: ByteArray?
) : Function1<IntroState, IntroState> {
    override fun invoke(state: IntroState): IntroState {
        // The event must be SetPrefilledTrackingNumber; any other event throws at this cast.
        val e = event as CreateClaimEvent.SetPrefilledTrackingNumber
        // The entered number and the result both take the event's number, the result is a fresh
        // success, errors are emptied, and selectedImages takes the payload as given, even when it
        // is null.
        return state.copy(
            trackingNumber = e.trackingNumber,
            trackingNumberResult = e.trackingNumber,
            trackingInputResult = TrackingValidationResult.Success(),
            fromTracking = e.fromTracking,
            selectedImages = payload,
            showMissingItemInfo = true,
            isTrackingNumberValid = true,
            trackingErrors = emptyList()
        )
    }
    }
