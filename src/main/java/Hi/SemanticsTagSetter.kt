package Hi

import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
/**
 * Both kind branches apply the same tag, so kind does not change the result.
 */
class SemanticsTagSetter(
    private val text: String,
    private val kind: Int,
) : Function1<Any, Unit> {

    override fun invoke(scope: Any) {
        // The cast throws if the caller passes anything other than a SemanticsPropertyReceiver.
        val scope2 = scope as SemanticsPropertyReceiver
        when (kind) {
            0 -> {
                SemanticsHelper.i(text, scope2)
            }
            else -> {
                SemanticsHelper.i(text, scope2)
            }
        }
    }
}
