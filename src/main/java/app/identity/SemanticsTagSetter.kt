package app.identity

import claims.details.ui.assertScreenState

class SemanticsTagSetter constructor(val tag: String, val kind: Int) :
    Function1<o1.I_2, Unit> {
  override fun invoke(receiver: o1.I_2) {
    // Only kind 1 calls assertScreenState; every other kind passes the tag to the same call.
    when (kind) {
      0 -> o1.E_2.i(tag, receiver)
      1 -> assertScreenState(receiver, "\$this\$semantics", receiver, tag, receiver)
      2 -> o1.E_2.i(tag, receiver)
      else -> o1.E_2.i(tag, receiver)
    }
  }
}
