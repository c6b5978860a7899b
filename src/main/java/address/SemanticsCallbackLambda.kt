package address

import app.address.model2.RequesterInfoField
import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
internal class SemanticsCallbackLambda(private val kind: Int, private val captured: Any) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Kind 0 expects a String tag and a SemanticsPropertyReceiver; any other kind expects a
        // RequesterInfoField and forwards p1 as the entered text.
        when (kind) {
            0 -> SemanticsHelper.i(captured as String, p1 as SemanticsPropertyReceiver)
            else -> (captured as RequesterInfoField).onValueEntered.invoke(p1 as String)
        }
        return Unit
    }
}
