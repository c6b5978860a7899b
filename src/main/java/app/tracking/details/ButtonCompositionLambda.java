/*
 * Restart callback that re-runs ActionButton with the captured click handler and enabled flag
 * whenever Compose invokes it with a Composer and an int.
 */
package app.tracking.details;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonCompositionLambda implements Function2{
    public final boolean enabled;
    public final Function0 onClick;

    public ButtonCompositionLambda(int i, Function0 onClick, boolean enabled) {
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // No changed value is captured, so the flags are always updateChangedFlags(1). The lowest
        // bit, 1, is the bit Compose reads as a forced call.
        TrackingButtonsKt.ActionButton(RecomposeScopeImplKt.updateChangedFlags(1), composer, this.onClick, this.enabled);
        return Unit.INSTANCE;
    }
}
