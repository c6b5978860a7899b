package app.ui.lambdas

/** Semantics operation applying o1.E_2.d. */
class SemanticsHider : (Any?) -> Any? {

    /**
     * Has no captured state, so one instance can be reused.
     */
    override fun invoke(scope: Any?): Any {
        return clearSemantics(scope)
    }

    /** Applies o1.E_2.d to the semantics receiver. */
    private fun clearSemantics(scope: Any?): Any {
        // A receiver of any other type throws before d runs.
        val semanticsScope = scope as androidx.compose.ui.semantics.SemanticsPropertyReceiver
        o1.E_2.d(semanticsScope)
        return Unit
    }
}
