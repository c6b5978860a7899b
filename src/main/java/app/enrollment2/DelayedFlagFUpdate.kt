package app.enrollment2

import kotlinx.coroutines.delay

/**
 * Updates the variation 6 flag from its current input and the form state after a short delay.
 *
 * @param var6Input The current value of variation 6.
 * @param storeInstance Reference to the ViewModel for tracking visibility and form state.
 */
private suspend fun DelayedFlagFUpdate(var6Input: String, storeInstance: NameEditViewModel) {
    // The input below is the value captured at call time, not re-read after this pause.
    delay(250)
    
    // Only sets the flag to true; an empty input alone never hides variation 6.
    if (var6Input.length > 0) {
        storeInstance.variation6Shown.value = true
    } else {
        // If all variations are now empty, reset and mark as skipped
        if (storeInstance.areVariationsEmpty()) {
            // Reset first, then mark skipped, so the skipped flag survives.
            storeInstance.resetVariationState()
            storeInstance.variationsSkipped.value = true
        }
    }
}
