package app.ui.delivery

import strings.StringUtils2
import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import com.galberio.mobile.android.util.adobetarget.describeActionSemantics

/** Sets the semantics text of a scope; kind 2 uses the banner action description instead. */
private class SemanticsDescriptionSetter(private val kind: Int, private val text: String) :
    (SemanticsPropertyReceiver) -> Unit {
    /**
     * Every kind except 1 and 2 sets the text as given.
     */
    override fun invoke(p1: SemanticsPropertyReceiver) {
        val scope = p1
        when (kind) {
            0 -> SemanticsHelper.i(text, scope)
            // Uses the text only when the check on the empty string passes, else an empty text
            1 -> SemanticsHelper.i(if (StringUtils2.isBlank("")) text else "", scope)
            2 -> describeActionSemantics(text, scope)
            3 -> SemanticsHelper.i(text, scope)
            else -> SemanticsHelper.i(text, scope)
        }
    }
}
