/*
 * Holds no state; each invoke draws PollScreenKt.footnote with the Composer passed first and flags
 * from the constant 1, then returns Unit.
 */
package app.shipping;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreviewRenderer implements Function2 {
    public PreviewRenderer() {
    }

    @Override
    public Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        PollScreenKt.footnote(composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
