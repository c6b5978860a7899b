/*
 * Supplies a lambda for Compose semantics blocks that hands its stored text and the receiver to
 * o1.E_2.i.
 */
package app.home

class SemanticsPropertyLambda(val text: String, val variant: Int) : (androidx.compose.ui.semantics.SemanticsPropertyReceiver) -> Unit {
    // Both variants apply the same semantics property.
    override fun invoke(receiver: androidx.compose.ui.semantics.SemanticsPropertyReceiver) {
        when (variant) {
            0 -> o1.E_2.i(text, receiver)
            else -> o1.E_2.i(text, receiver)
        }
    }
}
