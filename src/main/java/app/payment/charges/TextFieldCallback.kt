/*
 * A single-argument function object whose kind picks its job. Kinds 0 and 1 write the target
 * string as a content description. Any other kind starts ShipPackageCompletionTask for the target
 * ShipPackageViewModel.
 */
package app.payment.charges

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.lifecycle.viewModelScope
import app.addressbook.viewmodel.ShipPackageCompletionTask
import app.addressbook.viewmodel.ShipPackageViewModel
import kotlinx.coroutines.launch

class TextFieldCallback(
    val target: Any,
    val kind: Int,
) : (Any) -> Any {
    override fun invoke(value: Any): Any {
        when (kind) {
            0, 1 -> {
                val text = target
                val scope = value as SemanticsPropertyReceiver
                scope.contentDescription = text as String
                return Unit
            }
            else -> {
                // The argument is not used here. The task runs in viewModelScope, so it is
                // cancelled when the view model is cleared, and this call returns without waiting
                // for it.
                val viewModel = target as ShipPackageViewModel
                // Starts the view model's follow-up task in its own scope.
                viewModel.viewModelScope.launch(block = ShipPackageCompletionTask(viewModel, null))
                return Unit
            }
        }
    }
}
