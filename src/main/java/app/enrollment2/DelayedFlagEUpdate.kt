package app.enrollment2

import kotlinx.coroutines.delay

/**
 * Updates the variation 5 flag from the input content after a short delay.
 *
 * @param var5Input Current value of variation 5.
 * @param storeInstance Reference to ViewModel to sync visibility across the form.
 */
private suspend fun DelayedFlagEUpdate(var5Input: String, storeInstance: NameEditViewModel) {
    // The input below is the value captured at call time, not re-read after this pause.
    delay(250)
    
    // Only sets the flag to true; nothing here turns variation 5 back off.
    if (var5Input.length > 0) {
        storeInstance.variation5Shown.value = true
    } else {
        // If all variations are now empty, reset and mark as skipped
        if (storeInstance.areVariationsEmpty()) {
            // Reset first, then mark skipped, so the skipped flag survives.
            storeInstance.resetVariationState()
            storeInstance.variationsSkipped.value = true
        }
    }
}
