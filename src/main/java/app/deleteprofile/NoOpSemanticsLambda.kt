package app.deleteprofile

/**
 * Semantics block that adds nothing, used where a semantics lambda is required but no properties
 * apply.
 */
class NoOpSemanticsLambda : Function1<o1.I_2, Unit> {
    override fun invoke(receiver: o1.I_2) {  }
}
