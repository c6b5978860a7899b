package app.enrollment2

import kotlinx.coroutines.delay

/**
 * Updates the variation 4 flag depending on whether the input is empty, after a short delay.
 *
 * @param var4Input The current value of variation 4.
 * @param storeInstance ViewModel reference managing visibility states.
 */
private suspend fun DelayedFlagDUpdate(var4Input: String, storeInstance: NameEditViewModel) {
    // The input below is the value captured at call time, not re-read after this pause.
    delay(250)
    
    // An empty string alone does not hide this variation; only an all-empty form resets.
    if (var4Input.length > 0) {
        storeInstance.variation4Shown.value = true
    } else {
        // Reset all variations if everything is empty, and mark as skipped
        if (storeInstance.areVariationsEmpty()) {
            // Reset first, then mark skipped, so the skipped flag survives.
            storeInstance.resetVariationState()
            storeInstance.variationsSkipped.value = true
        }
    }
}
