/*
 * Dispatches on variant: variants 0 to 3 hand a string and a semantics receiver to E_2.i, while
 * any other variant writes value into a ShipOptionsViewModel's applied options.
 */
package app.sylerix

import app.brilevik.ShipOptionsViewModel
import o1.E_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
/**
 * Variants 0 to 3 need String and SemanticsPropertyReceiver arguments; other variants cast to ShipOptionsViewModel and
 * Boolean and throw ClassCastException on a mismatch.
 */
class SemanticsStringOptionAction(
    val payload: Any,
    val variant: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (variant) {
            0 -> E_2.i(payload as String, value as SemanticsPropertyReceiver)
            1 -> E_2.i(payload as String, value as SemanticsPropertyReceiver)
            2 -> E_2.i(payload as String, value as SemanticsPropertyReceiver)
            3 -> E_2.i(payload as String, value as SemanticsPropertyReceiver)
            else -> {
                val viewModel = payload as ShipOptionsViewModel
                val enabled = value as Boolean
                // A copy of the current appliedOptions is passed in, so its other fields keep
                // their values; validationAccessorialsFlag becomes 1 on every call, whether value
                // is true or false.
                viewModel.setAppliedOptions(
                    viewModel.appliedOptions.value.copy(
                        areValidationAccessorialsDisabled = enabled,
                        validationAccessorialsFlag = 1,
                    ),
                )
            }
        }
    }
}
