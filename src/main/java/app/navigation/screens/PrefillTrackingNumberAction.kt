/*
 * Marks the screen as submitting, then sends the tracking number and its prefilled flag to the
 * create-claim view model as one event.
 */
package app.navigation.screens

import androidx.compose.runtime.MutableState
import app.claims.upload.CreateClaimViewModel
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent

class PrefillTrackingNumberAction(
    private val viewModel: CreateClaimViewModel,
    private val trackingNumber: String,
    private val isPrefilled: Boolean,
    private val submitting: MutableState<Boolean>
) {
    operator fun invoke() {
        // Set before the event goes out, so it is already true while the view model handles it.
        submitting.value = true
        viewModel.handleEvent(CreateClaimEvent.SetPrefilledTrackingNumber(trackingNumber, isPrefilled))
    }
}
