/*
 * Returns a semantics block that passes the given tag and its receiver to SemanticsHelper.i.
 */
package app.login.ui3

import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
internal fun TestTagSemantics(tag: String): (SemanticsPropertyReceiver) -> Unit = {
    SemanticsHelper.i(tag, it)
}
