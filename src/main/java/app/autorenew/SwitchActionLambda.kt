package app.autorenew

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.account.flows.LorleLioLoader
import app.account.flows.LorleLioViewModel
import kotlinx.coroutines.launch
import o1.E_2 as SemanticsHelper
import androidx.lifecycle.viewModelScope

/**
 * Shared callback: kinds 0 and 1 apply a text to a semantics receiver,
 * any other kind loads the communication preferences for the given e-mail id.
 */
class SwitchActionLambda(private val payload: Any, private val kind: Int) : (Any) -> Unit {
    /**
     * The casts throw ClassCastException if payload or value do not match the kind.
     */
    override fun invoke(value: Any) {
        when (kind) {
            // Kinds 0 and 1 do the same thing.
            0 -> {
                var text = payload as String
                var scope = value as SemanticsPropertyReceiver
                SemanticsHelper.i(text, scope)
            }
            1 -> {
                var text = payload as String
                var scope = value as SemanticsPropertyReceiver
                SemanticsHelper.i(text, scope)
            }
            else -> {
                // For any kind other than 0 or 1, payload must be the view model and value must be
                // the e-mail id.
                val viewModel = payload as LorleLioViewModel
                val emailId = value as String
                // Loading runs asynchronously in the view model's scope, so invoke returns before
                // it completes.
                viewModel.viewModelScope.launch(
                    block = LorleLioLoader(viewModel, emailId)
                )
            }
        }
    }

}
