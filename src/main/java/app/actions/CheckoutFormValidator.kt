/*
 * Decides whether the checkout form may be submitted, or for any case but 0 only forwards a focus
 * change. Each check that fails sets its own error flag on the submitter and clears isFormValid
 * without returning early, so every problem is flagged in one pass. Payment checks depend on the
 * selected option, and an expired saved card fails the form last.
 */
package app.actions

import androidx.compose.ui.focus.FocusState
import app.support.containsAnyKnownValue as hasPaymentDetails
import app.components.TextFieldCallbacks
import app.ui.callbacks.WelviNixSubmitter
import app.util.StringChecks
import com.galberio.mobile.android.payment.checkout.model.toSavedCardWithBilling

/**
 * Validates the checkout form (case 0) or forwards a focus change to text field callbacks.
 */
class CheckoutFormValidator(val context: Any, val case: Int) : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        when (case) {
            0 -> {
                val submitter = context as WelviNixSubmitter
                // The argument must be a String array of field ids, or the cast throws
                // ClassCastException.
                val fids = arg as Array<String>
                val selectedPaymentOption = submitter.selectedPaymentOption
                val isAddressInvalid = submitter.isAddressInvalid
                val selectedPayment = submitter.selectedPayment
                // Runs before the other checks; any value it returns is not used in the result
                // computed below.
                submitter.checkBoxValidations(fids)

                // Starts from the terms check and is only ever cleared afterwards, so one failing
                // check is enough to leave it false.
                var isFormValid: Boolean
                // Terms and conditions must be accepted.
                if (!submitter.isTermsAndConditionsChecked.value) {
                    submitter.isTermsAndConditionsError.value = true
                    isFormValid = false
                } else {
                    isFormValid = true
                }

                // Show error message if requester delegate is checked but empty.
                if (submitter.requesterDelegate.value.isEmpty() && submitter.isRequesterDelegateChecked.value) {
                    submitter.isRequesterDelegateEmpty.value = true
                    isFormValid = false
                }

                // Address must not be blank or invalid.
                if (submitter.address.value.isBlank() || isAddressInvalid.value) {
                    submitter.isAddressNotValid.value = true
                    isFormValid = false
                }

                // The payment check depends on the selected payment option.
                var isPaymentValid = true
                // Two option ids choose the check: one validates the typed payment field text, the
                // other leaves isPaymentValid at true, and every other option passes the selected
                // payment's email and displayable card number to hasPaymentDetails.
                if (selectedPaymentOption.value != 2131826364) {
                    if (selectedPaymentOption.value != 2131823283) {
                        isPaymentValid = hasPaymentDetails(
                            selectedPayment.value.email,
                            selectedPayment.value.displayableCardNumber
                        )
                    }
                } else {
                    // StringChecks.isValid judges the raw text in the payment field, not the
                    // stored payment.
                    isPaymentValid = StringChecks.isValid(submitter.paymentFieldText.value)
                }
                // A failed payment check sets isPaymentNotValid, whichever branch produced it.
                if (!isPaymentValid) {
                    submitter.isPaymentNotValid.value = true
                    isFormValid = false
                }

                // Expiry is checked only for card payments. A non-card type returns this result
                // directly. A card whose saved form reports isExpired returns false, and no error
                // flag is set for that.
                val result = if (isAddressInvalid.value) false else isFormValid
                // An expired card makes the form invalid.
                return if (!selectedPayment.value.type.equals("Card", ignoreCase = true) ||
                    !selectedPayment.value.toSavedCardWithBilling().isExpired
                ) result else false
            }
            else -> {
                // Here the class only passes the focused flag on to the field callbacks.
                val callbacks = context as TextFieldCallbacks
                callbacks.onFocusChanged.invoke((arg as FocusState).isFocused)
                return Unit
            }
        }
    }
}
