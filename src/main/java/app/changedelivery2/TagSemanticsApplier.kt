/*
 * A semantics callback that passes its stored tag and the receiver to E_2.i; every variant value,
 * unknown ones included, makes that same call.
 */
package app.changedelivery2

import kotlin.Unit
import kotlin.jvm.functions.Function1
import o1.E_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class TagSemanticsApplier(
    val tag: String,
    val variant: Int
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(props: SemanticsPropertyReceiver) {
        when (variant) {
            0 -> E_2.i(tag, props)
            1 -> E_2.i(tag, props)
            else -> E_2.i(tag, props)
        }
    }
}
