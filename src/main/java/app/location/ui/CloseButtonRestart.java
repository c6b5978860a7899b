/*
 * Re-invokes the CloseButton composable with the captured onClick when Compose restarts this
 * recompose scope.
 */
package app.location.ui;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CloseButtonRestart implements Function2 {
    public final Function0 onClick;
    public final int changed;

    public CloseButtonRestart(int changed, Function0 onClick) {
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        // OR-ing 1 into the saved flags sets the force bit, so the restarted call runs instead of
        // being skipped; for changed 0 the argument becomes 1. The second invoke argument is
        // ignored.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        LocationScreenCoreKt.CloseButton(this.onClick, composer, flags);
        return Unit.INSTANCE;
    }
}
