/*
 * Returns a semantics block that forwards its receiver to SemanticsHelper.d.
 */
package app.login.ui3

import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
internal fun SemanticsConfigurer(): (SemanticsPropertyReceiver) -> Unit = {
    SemanticsHelper.d(it)
}
