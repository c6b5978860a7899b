package app.enrollment2

import kotlinx.coroutines.delay

/**
 * Updates the variation 7 flag from the input value after a short pause.
 *
 * @param var7Input The current string input of variation 7.
 * @param storeInstance Reference to the ViewModel that tracks UI visibility of variations.
 */
private suspend fun DelayedFlagGUpdate(var7Input: String, storeInstance: NameEditViewModel) {
    // The input below is the value captured at call time, not re-read after this pause.
    delay(250)
    
    // Only sets the flag to true; nothing here turns variation 7 back off.
    if (var7Input.length > 0) {
        storeInstance.variation7Shown.value = true
    } else {
        // If all variations are now empty, reset and mark as skipped
        if (storeInstance.areVariationsEmpty()) {
            // Reset first, then mark skipped, so the skipped flag survives.
            storeInstance.resetVariationState()
            storeInstance.variationsSkipped.value = true
        }
    }
}
