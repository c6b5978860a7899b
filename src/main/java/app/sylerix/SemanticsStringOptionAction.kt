package app.sylerix

import app.brilevik.ShipOptionsViewModel
import o1.E_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as I_2
/**
 * Variants 0 to 3 need String and I_2 arguments; other variants cast to ShipOptionsViewModel and
 * Boolean and throw ClassCastException on a mismatch.
 */
class SemanticsStringOptionAction(
    val payload: Any,
    val variant: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (variant) {
            0 -> E_2.i(payload as String, value as I_2)
            1 -> E_2.i(payload as String, value as I_2)
            2 -> E_2.i(payload as String, value as I_2)
            3 -> E_2.i(payload as String, value as I_2)
            else -> {
                val viewModel = payload as ShipOptionsViewModel
                val enabled = value as Boolean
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
