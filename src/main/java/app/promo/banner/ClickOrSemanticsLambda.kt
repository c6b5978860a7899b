/*
 * Wraps either a no-argument click callback (kind 0) or a semantics call (any other kind) in one
 * (Any?) -> Unit.
 */
package app.promo.banner

import com.galberio.mobile.android.startup.datamodel.Feature06
import kotlin.jvm.internal.Ref
import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class ClickOrSemanticsLambda(
    val value: Any,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val callback = value as () -> Unit
                // The cast only checks that the argument is a Feature06; its value is not passed
                // to the callback.
                p1 as Feature06
                callback()
            }
            else -> {
                // element is read each time the lambda runs, so the latest string held in the
                // shared Ref is used.
                val text = value as Ref.ObjectRef<String>
                val scope = p1 as SemanticsPropertyReceiver
                SemanticsHelper.i(text.element, scope)
            }
        }
    }
}
