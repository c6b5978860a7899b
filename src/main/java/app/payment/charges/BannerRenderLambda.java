/*
 * Compose render callback that draws the weighted row for one captured ShipModel: when invoked
 * with a Composer it hands both to UserDetailsScreens.renderWeightedRow and returns Unit.
 */
package app.payment.charges;

import androidx.compose.runtime.Composer;

import app.shipping2.ShipModel;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BannerRenderLambda implements Function2 {
    public final ShipModel model;

    public BannerRenderLambda(ShipModel shipModel, int flags) {
        this.model = shipModel;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The mask handed on is computed from the constant 1, independent of the changed argument
        // read just above.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        UserDetailsScreens.INSTANCE.renderWeightedRow(this.model, composer, changed);
        return Unit.INSTANCE;
    }
}
