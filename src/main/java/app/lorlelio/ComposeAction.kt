/*
 * Applies a chosen promotion to the premium upgrade view model by storing its code and formatted
 * discount, copying that discount into the caller's charge state, and recomputing the total as
 * base charge minus discount.
 */
package app.lorlelio

import androidx.compose.runtime.MutableState
import app.premium.upgrade.PremiumUpgradeViewModel
import app.premium.PromotionalInformation

class ComposeAction(private val viewModel: PremiumUpgradeViewModel) : Function2<Any?, Any?, Unit> {
    override fun invoke(first: Any?, second: Any?) {
        val promoInfo = first as PromotionalInformation
        val currentCharge = second as MutableState<String>
        viewModel.promoCode.value = promoInfo.code.toString()
        val discountAmount = viewModel.discountAmount
        discountAmount.value = viewModel.formatAmount(promoInfo.discount)
        currentCharge.value = discountAmount.value
        val totalAfterDiscount = viewModel.totalAfterDiscount
        // The discount is read back from state after formatting, so the subtraction uses the
        // formatted text; base "10.00" and discount "2.50" pass "7.5" to formatAmount.
        try {
            totalAfterDiscount.value = viewModel.formatAmount(
                (viewModel.baseCharge.value.toFloat() - discountAmount.value.toFloat()).toString()
            )
        } catch (e: Exception) {
            // If either amount cannot be parsed as a float, toFloat throws and the total is set to
            // "0.00" rather than failing the callback.
            totalAfterDiscount.value = "0.00"
        }
    }
}
