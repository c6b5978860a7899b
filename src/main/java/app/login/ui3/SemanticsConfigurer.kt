package app.login.ui3

import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as SemanticsScope
/**
 * Applies the shared SemanticsHelper setup to the given scope.
 */
internal fun SemanticsConfigurer(): (SemanticsScope) -> Unit = {
    SemanticsHelper.d(it)
}
