/*
 * Restart lambda that replays ActionButtonKt.ActionButton with the captured click callback, the
 * enabled flag and the Composer that Compose passes in.
 */
package app.profile3;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class VisibilityLambda implements Function2 {
    public final Function0 onClick;
    public final boolean enabled;

    public VisibilityLambda(int changed, Function0 onClick, boolean enabled) {
        this.onClick = onClick;
        this.enabled = enabled;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // ActionButton takes the mask and Composer first and the callback and flag after them. The
        // mask carries only the force bit.
        ActionButtonKt.ActionButton(RecomposeScopeImplKt.updateChangedFlags(1), composer, this.onClick, this.enabled);
        return Unit.INSTANCE;
    }
}
