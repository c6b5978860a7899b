/*
 * Casts value and the argument per kind at call time, so a mismatched pair throws
 * ClassCastException; kind 1 hands the argument to PaymentCheckoutViewModel.saveNewCard, and every
 * branch returns Unit.
 */
package app.screens

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import com.galberio.mobile.android.payment.card.list.model.SavedCardModel
import app.claims2.PaymentCheckoutViewModel

// Shared callback: kind selects semantics, saved-card or keyboard-action handling.
internal class ActionCallbackAdapter(private val value: Any?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
    when (kind) {
        0 -> {
            (p1 as SemanticsPropertyReceiver).contentDescription = value as String
            return Unit
        }
        1 -> {
            (value as PaymentCheckoutViewModel).saveNewCard(p1 as SavedCardModel)
            return Unit
        }
        else -> {
            // The scope is only type-checked, not used; kinds 2 and above all run value as a
            // no-argument function.
            p1 as KeyboardActionScope
            (value as Function0<Unit>).invoke()
            return Unit
        }
    }
}
}
