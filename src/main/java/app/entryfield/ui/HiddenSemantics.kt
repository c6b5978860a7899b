package app.entryfield.ui

import semantics.SemanticsHelper
import semantics.SemanticsScope

/**
 * Semantics block that marks its node hidden; it holds no state.
 */
public class HiddenSemantics : Function1<SemanticsScope, Unit> {
    public override fun invoke(semanticsScope: SemanticsScope) {
        SemanticsHelper.markHidden(semanticsScope)
    }
}
