/*
 * Text change handler that stores the new text in the state, then copies it into the view model's
 * requester full name.
 */
package app.delivery4

import androidx.compose.runtime.MutableState
import upgradestate.UpgradeToGroundState

class TextStateUpdater(
    private val textState: MutableState<String>,
    private val viewModel: UpgradeToGroundState
) : (String) -> Unit {
    override fun invoke(it: String) {
        textState.value = it
        val derivedEmail = textState.value
        viewModel.requesterInfoInitialValue.fullName = derivedEmail
    }
}
