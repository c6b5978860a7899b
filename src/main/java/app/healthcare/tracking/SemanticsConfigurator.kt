package app.healthcare.tracking

import o1.E_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
/**
 * Ignores its argument's value beyond the cast and always returns Unit.
 */
class SemanticsConfigurator : Function1<Any?, Any?> {

    override fun invoke(obj: Any?): Any? {
        // Throws ClassCastException if obj is not a SemanticsPropertyReceiver.
        E_2.k(obj as SemanticsPropertyReceiver, 0)
        return Unit
    }
}
