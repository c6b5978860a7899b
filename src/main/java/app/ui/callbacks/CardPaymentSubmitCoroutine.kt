package app.ui.callbacks

import com.galberio.mobile.android.payment.checkout.model.Payment

// Handler for card payment submit; an empty promo code falls back to the card number
suspend fun WelviNixSubmitter.cardPaymentSubmitCoroutine(sessionId: String, paymentMethodToken: String, paymentMethodName: String, totalAmount: String, address: String, payment: Payment) {
    // When promoCode is empty and the card number is null, an empty string is passed.
    paymentInitAndStoreUseCase(sessionId,
        paymentMethodToken,
        paymentMethodName,
        payment,
        this.promoCode.ifEmpty { payment.cardNumber } ?: "").collect(CardPaymentCollector(this))
}
