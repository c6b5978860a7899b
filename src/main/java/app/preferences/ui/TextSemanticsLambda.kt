/*
 * Sets the stored string as the receiver's content description; every branch makes the same
 * assignment, so the variant does not change the outcome.
 */
package app.preferences.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

class TextSemanticsLambda(private val value: String, private val variant: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val receiver = p1 as SemanticsPropertyReceiver
        when (variant) {
            0 -> receiver.contentDescription = value
            1 -> receiver.contentDescription = value
            else -> receiver.contentDescription = value
        }
        return Unit
    }
}
