/*
 * Callback whose kind selects the action. Kind 1 turns a SavedCardModel into the checkout's
 * selected payment, kind 0 runs the config's IME action, and any other kind applies a new
 * TextFieldValue to a LegacyTextFieldState.
 */
package app.ui

import androidx.compose.foundation.text.HandleState
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import com.galberio.mobile.android.core.model.TextFieldConfig
import com.galberio.mobile.android.payment.card.list.model.SavedCardModel
import com.galberio.mobile.android.payment.card.list.model.toCardPayment
import app.claims2.PaymentCheckoutViewModel

class TextFieldCallback(val target: Any, val kind: Int) : (Any) -> Unit {
    override fun invoke(it: Any) {
        when (kind) {
            1 -> (target as PaymentCheckoutViewModel).selectedPaymentState.value = (it as SavedCardModel).toCardPayment()
            0 -> (target as TextFieldConfig).run { it as KeyboardActionScope; onImeAction() }
            else -> (target as LegacyTextFieldState).run {
                val value = it as TextFieldValue
                // Only a changed text resets the handle state to None and sets one of two boolean
                // flags to false. A change to the selection alone skips this step.
                if (value.text != i?.text) {
                    j.value = HandleState.None
                    if (s.value as Boolean) s.value = false else r.value = false
                }
                // Both ranges go back to TextRange.Zero for every incoming value, whether or not
                // the text changed.
                z.value = TextRange.Zero
                A.value = TextRange.Zero
                t.invoke(value)
                a.invalidate()
            }
        }
    }
}
