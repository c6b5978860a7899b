package app.login.ui3

import semantics.SemanticsHelper
import semantics.SemanticsScope

/**
 * Applies the shared SemanticsHelper setup to the given scope.
 */
internal fun SemanticsConfigurer(): (SemanticsScope) -> Unit = {
    SemanticsHelper.configure(it)
}
