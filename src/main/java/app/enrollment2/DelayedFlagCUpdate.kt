package app.enrollment2

import kotlinx.coroutines.delay

/**
 * Updates the variation 3 flag from the content of the input string after a short delay.
 *
 * @param var3Input The current value of variation 3.
 * @param storeInstance Reference to the ViewModel managing visibility flags.
 */
private suspend fun DelayedFlagCUpdate(var3Input: String, storeInstance: NameEditViewModel) {
    // Wait 250 ms before updating the flags
    delay(250)
    
    // A non-empty input only ever sets the flag to true; this function never hides variation 3
    // again.
    if (var3Input.length > 0) {
        storeInstance.variation3Shown.value = true
    } else {
        // Reset when all are empty, and mark as skipped
        if (storeInstance.areVariationsEmpty()) {
            // Skipped is set after the reset, so the reset cannot clear it.
            storeInstance.resetVariationState()
            storeInstance.variationsSkipped.value = true
        }
    }
}
