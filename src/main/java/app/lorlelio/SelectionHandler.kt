/*
 * Handles three selection kinds against an untyped target. Kind 0 stores a chosen country on the
 * previous back stack entry and pops back to it. Kind 1 applies a select-all toggle to the view
 * model's UI state. Any other kind maps a day key through a string map.
 */
package app.lorlelio

import app.tags.CommPrefsTags
import app.preferences.LorleLioViewModelUpstreamXoneVariant
import com.galberio.mobile.android.profile.lorlelio.model.GlobalCountry

class SelectionHandler(private val target: Any?, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val navController = target as androidx.navigation.NavHostController
                val country = arg as GlobalCountry
                val trackEvent = LorleLioTracker().actionsByTag[CommPrefsTags.COMMUNICATION_PREFERENCES_COUNTRY_SELECTION_TAG]
                if (trackEvent != null) {
                    trackEvent.invoke()
                }
                val entry = navController.previousBackStackEntry
                if (entry != null) {
                    val handle = entry.savedStateHandle
                    if (handle != null) {
                        // Written before popBackStack so the previous screen finds the country
                        // under "selected_country" in its saved state; with no previous entry the
                        // value is dropped but the pop still runs.
                        handle.set("selected_country", country)
                    }
                }
                navController.popBackStack()
                return Unit
            }
            1 -> {
                val viewModel = target as LorleLioViewModelUpstreamXoneVariant
                val isChecked = arg as Boolean
                val uiState = viewModel.uiState
                val selectAllFlow = viewModel.selectAllFlow
                selectAllFlow.j(null, isChecked)
                if (isChecked) {
                    val current = uiState.value
                    // Checking replaces the items with a copy marked selected, and a null result
                    // from markAllSelected leaves items null.
                    val selected = LorleLioViewModelUpstreamXoneVariant.markAllSelected(uiState.value.items)
                    uiState.value = current.copy(items = if (selected != null) selected.toMutableList() else null)
                } else {
                    // Unchecking restores the items held in savedState instead of clearing each
                    // selection.
                    uiState.value = uiState.value.copy(items = viewModel.savedState.value.items)
                }
                return Unit
            }
            else -> {
                val day = arg as String
                // Unknown keys, or keys mapped to null, return the key itself: with {"mon" to
                // "Monday"}, "mon" gives "Monday" and "tue" gives "tue".
                return (target as Map<String, String?>)[day] ?: day
            }
        }
    }
}
