/*
 * Semantics block that sets nothing on the receiver it is given.
 */
package app.deleteprofile

class NoOpSemanticsLambda : Function1<androidx.compose.ui.semantics.SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: androidx.compose.ui.semantics.SemanticsPropertyReceiver) {  }
}
