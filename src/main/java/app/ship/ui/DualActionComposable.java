/*
 * Draws one of two fixed messages on recomposition, chosen by indoors. A value of 0 gives
 * PackageScreens.NoPackagesMessage, and any other value gives
 * NeighborAddressScreensKt.showDeliveryTip.
 */
package app.ship.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.account4.NeighborAddressScreensKt;

public final class DualActionComposable implements Function2 {
    public final int indoors;

    /**
     * The first int argument is not kept, so only indoors affects invoke.
     */
    public DualActionComposable(int i, int indoors) {
        this.indoors = indoors;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer c = (Composer) obj;
        ((Number) obj2).intValue();
        switch (indoors) {
            case 0: {
                // Neither branch passes captured arguments, so the flags come from the constant 1
                // alone.
                PackageScreens.NoPackagesMessage(c, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                NeighborAddressScreensKt.showDeliveryTip(c, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
