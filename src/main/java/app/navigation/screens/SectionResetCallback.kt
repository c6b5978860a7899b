/*
 * Builds a dispose result that, when its effect leaves composition, sets the preference view
 * model's selected action to NONE and resets the address-changed flag.
 */
package app.navigation.screens

import androidx.compose.runtime.DisposableEffectResult
import app.sysator.PreferenceViewModel
import app.navigation.routes.PreferenceType2

internal fun buildSectionResetCallback(
    viewModel: PreferenceViewModel
): DisposableEffectResult {
    return object : DisposableEffectResult {
        override fun dispose() {
            viewModel.selectedAction.value = PreferenceType2.NONE
            viewModel.isAddressChanged.value = false
        }
    }
}
