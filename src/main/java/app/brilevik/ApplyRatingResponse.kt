/*
 * Merges a shipment rating response into the view model's applied options, then sends a success
 * event on the event channel with the options the state holds at that point.
 */
package app.brilevik

import androidx.lifecycle.viewModelScope
import app.nav.Logger2 as Logger
import app.support.getTruncatedClassName
import app.support.isAddressPromptNeeded
import app.support.mergeRatingIntoOptions
import com.galberio.mobile.android.payment.shipping.common.model.ShipmentRatingResponse
import kotlinx.coroutines.launch

internal suspend fun ShipOptionsViewModel.applyRatingResponse(
    remoteResult: ShipmentRatingResponse, additionalOption: Int
) {

    // Both names point to the same state object, so options.value is read before the merge
    // overwrites it.
    val updatedOptions = _appliedOptions
    val options = appliedOptions

    try {
        val isScEmailNeeded = isAddressPromptNeeded(
            shipmentKey,
            options.value.appliedAutoPromoCodeAlias,
            ratingId
        ) && options.value.appliedPromoCodeAlias.isNullOrEmpty()
        updatedOptions.value = mergeRatingIntoOptions(remoteResult, isScEmailNeeded, options.value)

    } catch (e: Exception) {
        Logger.d(e.getTruncatedClassName(), e)
        // Launched in viewModelScope so the error dialog runs on its own and does not delay the
        // event sent below.
        viewModelScope.launch {
            ShowErrorDialogCoroutine(this@applyRatingResponse, additionalOption)
        }
    }



    // Pass the updated options back via Channel
    eventChannel.send(
        CheckBoxOptionCallback.OnSuccessCallback(
            additionalOption,
            updatedOptions.value,
            remoteResult
        )
    )
}
