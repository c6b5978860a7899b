/*
 * Predicate over a string, flag and number that always returns false.
 */
package paymentconfirmation

class PaymentConfirmationFlagFunction : (String, Boolean, Int) -> Boolean {
    override fun invoke(p1: String, p2: Boolean, p3: Int): Boolean {
        return false
    }
}
