/*
 * Applies a tag to a semantics receiver, choosing the call by kind. Kind 1 goes through
 * assertScreenState, while 0, 2 and any other value all use the same o1.E_2.i call.
 */
package app.identity

import claims.details.ui.assertScreenState

class SemanticsTagSetter constructor(val tag: String, val kind: Int) :
    Function1<androidx.compose.ui.semantics.SemanticsPropertyReceiver, Unit> {
  override fun invoke(receiver: androidx.compose.ui.semantics.SemanticsPropertyReceiver) {
    when (kind) {
      0 -> o1.E_2.i(tag, receiver)
      1 -> assertScreenState(receiver, "\$this\$semantics", receiver, tag, receiver)
      2 -> o1.E_2.i(tag, receiver)
      else -> o1.E_2.i(tag, receiver)
    }
  }
}
