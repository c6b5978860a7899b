package app.payment.charges

import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * kind 0 and 1 apply text semantics; any other kind passes a Float to the pager's scroll delta and returns
 * the consumed delta.
 */
internal class SemanticsTextLambda2(
    private val value: Any,
    private val kind: Int
) : Function1<Any?, Any> {
    override fun invoke(scope: Any?): Any = when (kind) {
        0 -> {
            o1.E_2.i(value as String, scope as SemanticsPropertyReceiver)
            Unit
        }
        1 -> {
            o1.E_2.i(value as String, scope as SemanticsPropertyReceiver)
            Unit
        }
        else -> {
            // scope must be a Float here, or the cast throws.
            (value as PagerState).dispatchRawDelta(scope as Float)
        }
    }
}
