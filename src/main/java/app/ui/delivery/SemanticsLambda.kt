package app.ui.delivery

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class SemanticsLambda(private val kind: Int) : Function1<Any, Unit> {
    /**
     * The argument is cast only when kind is 0; other kinds accept any value and do nothing.
     */
    override fun invoke(s: Any) {
        when (kind) {
            0 -> { o1.E_2.i("", s as SemanticsPropertyReceiver) }
            // Nothing to set on the semantics receiver
            1 -> { }
            // The string argument is ignored
            else -> { }
        }
    }
}
