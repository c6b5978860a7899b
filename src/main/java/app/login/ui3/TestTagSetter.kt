/*
 * This adapts a fixed test tag into a semantics block. Each time it is called, it passes the tag
 * and the receiver on to E_2.i.
 */
package app.login.ui3

import o1.E_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
internal class TestTagSetter(val testTag: String): (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(s: SemanticsPropertyReceiver) {
        E_2.i(testTag, s)
    }
}
