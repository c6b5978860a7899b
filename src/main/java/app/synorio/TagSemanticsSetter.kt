package app.synorio

import o1.E_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as I_2
/**
 * Applies only the given tag to the semantics scope, with no other properties.
 */
class TagSemanticsSetter(
    private val tag: String,
) : Function1<I_2, Unit> {
    override fun invoke(semanticsScope: I_2) {
        E_2.i(this.tag, semanticsScope)
    }
}
