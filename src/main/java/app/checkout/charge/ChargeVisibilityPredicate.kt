package app.checkout.charge

import app.userdata.UserDataViewModel

// True when totalChargeString is not "0.00" or isFcrFlow is set,
// and paymentRetryStatusCode is neither -1 nor 5.
class ChargeVisibilityPredicate(private val owner: UserDataViewModel): (String, Boolean, Int) -> Boolean {
    /**
     * "0.00" is compared as exact text, so "0" or "0.000" count as a nonzero charge.
     */
    override fun invoke(totalChargeString: String, isFcrFlow: Boolean, paymentRetryStatusCode: Int): Boolean =
        (totalChargeString.equals("0.00").not() || isFcrFlow) &&
                paymentRetryStatusCode != -1
                && paymentRetryStatusCode != 5
}
