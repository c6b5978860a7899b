package app.entryfield.ui

import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as SemanticsScope
/**
 * Semantics block that marks its node hidden; it holds no state.
 */
public class HiddenSemantics : Function1<SemanticsScope, Unit> {
    public override fun invoke(semanticsScope: SemanticsScope) {
        SemanticsHelper.e(semanticsScope)
    }
}
