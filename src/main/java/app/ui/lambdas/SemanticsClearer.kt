package app.ui.lambdas

/** Applies o1.E_2.d to the semantics receiver. */
class SemanticsClearer : (Any?) -> Any? {

    /**
     * Has no captured state, so a single instance can be reused.
     */
    override fun invoke(scope: Any?): Any {
        val semanticsScope = scope as androidx.compose.ui.semantics.SemanticsPropertyReceiver
        o1.E_2.d(semanticsScope)
        return Unit
    }
}
