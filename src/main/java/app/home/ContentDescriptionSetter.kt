/*
 * Function object that casts its argument to a SemanticsPropertyReceiver and passes it, with the
 * stored description, to o1.E_2.i. Both kind branches do the same thing and return Unit.
 */
package app.home

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlin.Unit

class ContentDescriptionSetter(
    val description: String,
    val kind: Int
) : Function1<Any?, Any> {
    override fun invoke(p: Any?): Any {
        when (kind) {
            0 -> {
                o1.E_2.i(description, p as SemanticsPropertyReceiver)
                return Unit
            }
            else -> {
                o1.E_2.i(description, p as SemanticsPropertyReceiver)
                return Unit
            }
        }
    }
}
