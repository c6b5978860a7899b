/*
 * Applies the stored text as a content description to a semantics receiver; with switchingId 0 it
 * also marks the node as a heading, and every other id sets the description alone.
 */
package app.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading

class SemanticsTextLambda2(
    val `$text`: String,
    val switchingId: Int,
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semanticsScope: SemanticsPropertyReceiver) {
        when (switchingId) {
            0 -> {
                semanticsScope.heading()
                semanticsScope.contentDescription = `$text`
            }
            1 -> semanticsScope.contentDescription = `$text`
            else -> semanticsScope.contentDescription = `$text`
        }
    }
}
