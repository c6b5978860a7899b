/*
 * A rate-request callback that never calls either of its two callbacks.
 */
package app.payment.shipping

class NoOpSelectionHandler : (Int, String, (Any) -> Unit, (Any) -> Unit) -> Unit {
    override fun invoke(
        p1: Int,
        p2: String,
        p3: (Any) -> Unit,
        p4: (Any) -> Unit
    ) { }
}
