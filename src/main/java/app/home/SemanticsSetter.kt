package app.home

// kind 0 applies a semantics property; any other kind creates an empty list for a pair key.
internal class SemanticsSetter(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val scope = p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver
            o1.E_2.d(scope)
            Unit
        }
        else -> {
            // The cast only checks the argument type; the pair's contents are ignored and a new
            // empty list is returned every time.
            p1 as Pair<*, *>
            ArrayList<Any?>()
        }
    }
}
