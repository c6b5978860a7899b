package app.sylerix

import app.brilevik.ShipOptionsViewModel
import o1.E_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
/**
 * Variants 0 to 4 need payload as String and value as SemanticsPropertyReceiver; any other variant needs payload as
 * ShipOptionsViewModel and value as Boolean, or the cast throws.
 */
class SemanticsStringToggleAction(
    val payload: Any,
    val variant: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (variant) {
            0 -> E_2.i(payload as String, value as SemanticsPropertyReceiver)
            1 -> E_2.i(payload as String, value as SemanticsPropertyReceiver)
            2 -> E_2.i(payload as String, value as SemanticsPropertyReceiver)
            3 -> E_2.i(payload as String, value as SemanticsPropertyReceiver)
            4 -> E_2.i(payload as String, value as SemanticsPropertyReceiver)
            else -> {
                val viewModel = payload as ShipOptionsViewModel
                val enabled = value as Boolean
                // isPromoApplied and appliedOptions.isPromoCodeApplied are both set from the same
                // Boolean, so the two stay in step.
                viewModel.isPromoApplied.value = enabled
                viewModel.setAppliedOptions(
                    viewModel.appliedOptions.value.copy(
                        isPromoCodeApplied = enabled,
                    ),
                )
            }
        }
    }
}
