package app.payment.charges

import androidx.compose.foundation.lazy.grid.LazyGridMeasureResult
import androidx.compose.foundation.lazy.grid.U_2
import o1.E_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
/**
 * Kind 0 updates the semantics receiver; any other kind returns -1 for every input.
 */
class SemanticsOrMeasureLambda(val kind: Int) : Function1<Any?, Any?> {
    /**
     * Kind 0 casts p1 to SemanticsPropertyReceiver; any other kind ignores p1.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val sm = p1 as SemanticsPropertyReceiver
                E_2.d(
                    sm
                )
                return Unit
            }

            else -> {
                // U_2.a is read but its result is not used; the branch always returns -1.
                val lazyGridMeasureResult: LazyGridMeasureResult = U_2.a
                return -1
            }
        }
    }
}
