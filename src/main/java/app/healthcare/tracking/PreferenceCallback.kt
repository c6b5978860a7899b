/*
 * Two-argument function object whose mode is set by the constructor used. In payment mode it holds
 * a PaymentCheckoutViewModel, reads the two arguments as country and currency codes, and calls
 * loadPaymentMethods. In text mode it renders MessageCta, passing the first argument as the
 * Composer.
 */
package app.healthcare.tracking

import F0.U0_2
import androidx.compose.runtime.Composer
import app.claims2.WelviNixPaymentViewModel
import app.claims2.PaymentCheckoutViewModel

class PreferenceCallback : Function2<Any?, Any?, Any?> {
    private val arity: Int
    private val capturedValue: Any?

    constructor(viewModel: PaymentCheckoutViewModel) {
        arity = 1
        capturedValue = viewModel
    }

    constructor(ctaText: String, i: Int) {
        arity = 0
        capturedValue = ctaText
    }

    override fun invoke(composer: Any?, changed: Any?): Any? {
        // Any arity other than 1 takes the text path. The Int given to the second constructor is
        // not stored.
        if (arity != 1) {
            val ctaText = capturedValue as String
            MessageCta(ctaText, composer as Composer, U0_2.a(1))
            return Unit
        }
        val countryCode = composer as String
        val currencyCode = changed as String
        val paymentViewModel: WelviNixPaymentViewModel = capturedValue as PaymentCheckoutViewModel
        val str = countryCode
        val str2 = currencyCode
        paymentViewModel.loadPaymentMethods(str, str2)
        return Unit
    }
}
