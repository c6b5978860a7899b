/*
 * Compose render callback that draws the details column for one captured ShipModel through
 * UserDetailsScreens.renderDetailsColumn, with a changed mask derived from the constant 1.
 */
package app.payment.charges;

import androidx.compose.runtime.Composer;

import app.shipping2.ShipModel;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateRenderLambda implements Function2 {
    /**
     * Captured at construction, so each invocation renders this same model.
     */
    public final ShipModel model;

    public StateRenderLambda(ShipModel shipModel, int flags) {
        this.model = shipModel;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        UserDetailsScreens.INSTANCE.renderDetailsColumn(this.model, composer, changed);
        return Unit.INSTANCE;
    }
}
