/*
 * Recompose lambda for DeliveryAlertFormatter.StateContent. It holds one DropLocationScreen and
 * redraws its content from it on each invoke.
 */
package obnovio.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes StateContent with the captured state, always passing RecomposeScopeImplKt.updateChangedFlags(7).
 */
public final class ScreenContentLambda implements Function2 {
    public final DropLocationScreen state;

    /**
     * The int argument is not stored, and invoke discards its changed value.
     */
    public ScreenContentLambda(DropLocationScreen state, int i) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The sibling lambdas pass updateChangedFlags(1); this one passes 7.
        DeliveryAlertFormatter.StateContent(this.state, composer, RecomposeScopeImplKt.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
}
