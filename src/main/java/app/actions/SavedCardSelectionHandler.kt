/*
 * A single-argument callback with four actions picked by case. It records a chosen saved card on
 * the submitter, runs a stored no-argument function, adjusts navigation options, or reports PIN1
 * focus to the email verification view model. Any cast that does not match its case throws
 * ClassCastException.
 */
package app.actions

import androidx.compose.ui.focus.FocusState
import androidx.navigation.NavOptionsBuilder
import app.support.FieldKey
import app.ralvabex.RalvaBexState
import app.ui.callbacks.WelviNixSubmitter
import app.emailverification.EmailVerificationViewModel
import com.galberio.mobile.android.navigation.destination.MembershipDetailsDestination
import com.galberio.mobile.android.payment.card.list.model.SavedCardModel
import com.galberio.mobile.android.payment.card.list.model.toCardPayment

/**
 * Single-argument callback whose action is chosen by [case]; case 0 selects a saved card.
 */
class SavedCardSelectionHandler : Function1<Any?, Any?> {

    val context: Any
    val case: Int

    /**
     * @param context - object the action works on.
     * @param case - identifier for which statement to run.
     */
    constructor(context: Any, case: Int) {
        this.context = context
        this.case = case
    }

    /**
     * Runs the action selected by [case].
     * @return Unit.
     */
    override fun invoke(arg: Any?): Any? {
        when (case) {
            0 -> {
                val submitter = context as WelviNixSubmitter
                val model = arg as SavedCardModel
                // Converts the model to a card payment and stores it with its display number. The
                // invalid flag is then cleared, so an earlier payment error is hidden once a card
                // is chosen.
                submitter.savedCardPayment.value = model.toCardPayment()
                submitter.cardEndingNumber = model.cardDisplayNumber
                submitter.isPaymentNotValid.value = false
            }
            // The argument is ignored; the context itself is the function that gets called.
            1 -> {
                (context as (() -> Unit)).invoke()
            }
            2 -> {
                // Only when isV3XPaymentDisabled is true does navigation pop back to
                // AddAddressScreen. Inclusive also removes that screen, and otherwise the options
                // are left untouched.
                if ((context as RalvaBexState).isV3XPaymentDisabled.value) {
                    (arg as NavOptionsBuilder).popUpTo(MembershipDetailsDestination.AddAddressScreen::class) {
                        inclusive = true
                    }
                }
            }
            else -> {
                (context as EmailVerificationViewModel).onTextFieldFocusChanged(
                    FieldKey.PIN1,
                    (arg as FocusState).isFocused
                )
            }
        }
        // Unit for every case.
        return Unit
    }
}
