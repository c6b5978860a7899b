/*
 * A semantics lambda that passes its receiver to a single helper call and does nothing else.
 */
package app.entryfield.ui

import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
public class HiddenSemantics : Function1<SemanticsPropertyReceiver, Unit> {
    public override fun invoke(semanticsScope: SemanticsPropertyReceiver) {
        SemanticsHelper.e(semanticsScope)
    }
}
