/*
 * A two-string callback whose invoke ignores both values.
 */
package app.payment.shipping

class NoOpStringPairHandler : (String, String) -> Unit {
    override fun invoke(
        p1: String,
        p2: String
    ) { }
}
