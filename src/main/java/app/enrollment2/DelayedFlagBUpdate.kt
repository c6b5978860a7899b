package app.enrollment2

import kotlinx.coroutines.delay

/**
 * Updates the variation 2 flag from the content of the input string after a short delay.
 *
 * @param currentInput The current value of variation 2.
 * @param storeInstance Reference to the ViewModel that tracks variation state.
 */
private suspend fun DelayedFlagBUpdate(currentInput: String, storeInstance: NameEditViewModel) {
    // Wait 250 ms before updating the flags
    delay(250)
    
    // The length check reads the string passed in before the pause, while the emptiness check
    // below reads the ViewModel afterwards, so both may disagree.
    if (currentInput.length > 0) {
        // Variation input is present — mark as shown
        storeInstance.variation2Shown.value = true
    } else {
        // If all variations are now empty, reset the state and mark as skipped
        if (storeInstance.areVariationsEmpty()) {
            // Reset runs first so that setting skipped afterwards is not undone by it.
            storeInstance.resetVariationState()
            storeInstance.variationsSkipped.value = true
        }
    }
}
