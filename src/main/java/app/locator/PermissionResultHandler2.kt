/*
 * Handles the result map from a multi-permission request. An empty map or a map with no grant is
 * ignored. When something was granted but device location is off, the prompt is shown and location
 * marked off. Otherwise location is marked on and the dismissed flag cleared.
 */
package app.locator

import android.content.Context
import location.isLocationEnabled
import androidx.compose.runtime.MutableState
class PermissionResultHandler2(
    private val context: Context,
    private val shouldShowLocationPrompt: MutableState<Boolean>,
    private val locationEnabledState: MutableState<Boolean>,
    private val hasDismissedLocationPromptState: MutableState<Boolean>,
    private val hasFineLocationState: MutableState<Boolean>,
    private val hasCoarseLocationState: MutableState<Boolean>,
) : (Map<String, Boolean>) -> Unit {
    override fun invoke(result: Map<String, Boolean>) {
        if (result.isEmpty()) return
        // A single true value is enough; for example, fine false and coarse true continues.
        val isLocationGranted = result.values.any { it }
        if (!isLocationGranted) return

        if (!isLocationEnabled(context)) {
            shouldShowLocationPrompt.value = true
            locationEnabledState.value = false
            return
        }

        // Makes sure at least one of the fine and coarse flags is true before location is marked
        // enabled.
        if (!hasFineLocationState.value && !hasCoarseLocationState.value) {
            hasCoarseLocationState.value = true
        }

        locationEnabledState.value = true
        hasDismissedLocationPromptState.value = false
    }
}
