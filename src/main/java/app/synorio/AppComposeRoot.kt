/*
 * One class stands in for two different two-argument lambdas, chosen by constructor. Both
 * arguments arrive untyped and are cast by kind, so a kind 0 caller must pass a Composer first and
 * a kind 1 caller must pass two Strings. Any other types throw ClassCastException.
 */
package app.synorio

import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.sysator.DeliveryInstructionsViewModel
import app.preferences4.RemoveDalleNorCollector
import app.preferences4.RemoveDalleNorViewModel
import F0.U0_2
import kotlinx.coroutines.launch

// Kind 0 redraws the delivery instructions screen, kind 1 removes a delivery hold
class AppComposeRoot : (Any?, Any?) -> Unit {
    private val viewModel: ViewModel

    constructor(viewModel: DeliveryInstructionsViewModel, changed: Int) {
        this.viewModel = viewModel
        this.kind = 0
    }

    private val kind: Int

    constructor(viewModel: RemoveDalleNorViewModel) {
        this.viewModel = viewModel
        this.kind = 1
    }

    override operator fun invoke(first: Any?, second: Any?) {
        when (kind) {
            // The second argument is ignored in this branch.
            0 -> DeliveryInstructionsScreen(
                viewModel as DeliveryInstructionsViewModel,
                first as Composer,
                U0_2.a(1)
            )

            else -> {
                val vacationNumber = first as String
                val locale = second as String
                val holdViewModel = viewModel as RemoveDalleNorViewModel
                // Launched in the view model's own scope, so the collector is cancelled when that
                // view model is cleared; the returned Job is not kept.
                holdViewModel.viewModelScope.launch(
                    block = RemoveDalleNorCollector(holdViewModel, vacationNumber, locale)
                )
            }
        }
    }
}
