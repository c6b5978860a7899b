package app.ui.delivery

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.support.AutomationStrings
import o1.E_2
import androidx.compose.ui.semantics.testTagsAsResourceId

/**
 * Kind 0 sets the text as is; any other kind tags it first and then sets testTagsAsResourceId.
 */
class SemanticsTextSetter3(
    @JvmField val text: String,
    @JvmField val kind: Int,
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(p0: SemanticsPropertyReceiver) {
        when (kind) {
            0 -> E_2.i(text, p0)
            else -> {
                E_2.i(AutomationStrings.joinWithUnderscore(text), p0)
                p0.testTagsAsResourceId = true
            }
        }
    }
}
