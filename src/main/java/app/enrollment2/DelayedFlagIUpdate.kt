package app.enrollment2

import kotlinx.coroutines.delay

/**
 * Updates the variation 9 flag from its input after a short delay.
 *
 * @param var9Input Current value of variation 9.
 * @param storeInstance Reference to the view model that manages variation visibility.
 */
private suspend fun DelayedFlagIUpdate(var9Input: String, storeInstance: NameEditViewModel) {
    // The input is the value captured at call time, not re-read after this pause.
    delay(250)
    
    // Only sets the flag to true; nothing here hides variation 9.
    if (var9Input.length > 0) {
        storeInstance.variation9Shown.value = true
    } else {
        // If all variations are now empty, reset and mark as skipped
        if (storeInstance.areVariationsEmpty()) {
            // Reset first, then mark skipped, so it survives.
            storeInstance.resetVariationState()
            storeInstance.variationsSkipped.value = true
        }
    }
}
