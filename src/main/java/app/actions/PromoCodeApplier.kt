/*
 * Forwards the promo code index, alias and both callbacks to the submitter's applyPromoCode, with
 * no checks of its own.
 */
package app.actions

import app.ui.callbacks.WelviNixSubmitter

class PromoCodeApplier(val submitter: WelviNixSubmitter) :
    Function4<Int, String, Function1<Any?, Unit>, Function1<Any?, Unit>, Unit> {
    override fun invoke(
        index: Int,
        promoCodeAlias: String,
        onSuccess: Function1<Any?, Unit>,
        onError: Function1<Any?, Unit>
    ) {
        this.submitter.applyPromoCode(index, promoCodeAlias, onSuccess, onError)
    }
}
