/*
 * Runs one of two callbacks chosen by kind, with captured typed as a ViewModel: kind 0 forwards
 * zip code text to updateZipCode on AddAddressViewModel, and other kinds return an IntroState
 * whose trackingValidation is an Error built from a fixed string resource.
 */
package app.address6

import androidx.lifecycle.ViewModel
import app.belnenia.AddAddressViewModel
import app.address.edit.EditAddressViewModel
import app.claims.upload.CreateClaimViewModel
import com.galberio.mobile.android.claims.createclaim.model.IntroState
import com.galberio.mobile.android.claims.createclaim.model.TrackingValidationResult

// `kind` selects which of the merged callbacks this instance runs.
class TrackingErrorReducer(@JvmField val captured: ViewModel, @JvmField val kind: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val viewModel: EditAddressViewModel = captured as AddAddressViewModel
                val value = p1 as String
                // postCodeLabel is read from addressInput when the callback runs, so each update
                // uses the label current at that moment.
                viewModel.updateZipCode(value, viewModel.addressInput.value.postCodeLabel)
                Unit
            }
            else -> {
                val viewModel = captured as CreateClaimViewModel
                val state = p1 as IntroState
                state.copy(
                    trackingValidation = TrackingValidationResult.Error(viewModel.getStrings().get(2131822990))
                )
            }
        }
    }
}
