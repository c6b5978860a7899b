package app.enrollment2

import kotlinx.coroutines.delay

/**
 * Updates the variation 8 flag depending on whether the input is non-empty, after a short delay.
 *
 * @param var8Input Current input value of variation 8.
 * @param storeInstance Shared ViewModel used to track and update variation visibility flags.
 */
private suspend fun DelayedFlagHUpdate(var8Input: String, storeInstance: NameEditViewModel) {
    // The input below is the value captured at call time, not re-read after this pause.
    delay(250)
    
    // Only sets the flag to true; an empty input alone never hides variation 8.
    if (var8Input.length > 0) {
        storeInstance.variation8Shown.value = true
    } else {
        // If all variations are now empty, reset and mark as skipped
        if (storeInstance.areVariationsEmpty()) {
            // Reset first, then mark skipped, so the skipped flag survives.
            storeInstance.resetVariationState()
            storeInstance.variationsSkipped.value = true
        }
    }
}
