/*
 * Reruns ChangeDeliveryScreens.LabelText with a captured label and elevation.
 */
package app.payment.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class LabelTextLambda implements kotlin.jvm.functions.Function2 {
    public final String label;
    /**
     * Passed to LabelText as a raw float; no unit conversion happens here.
     */
    public final float elevation;

    public LabelTextLambda(String label, float elevation, int changedFlags) {
        this.label = label;
        this.elevation = elevation;
    }

    @Override
    public Object invoke(Object arg0, Object arg1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) arg0;
        // The mask given to updateChangedFlags is always 1, the forced bit alone.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        ChangeDeliveryScreens.LabelText(label, elevation, composer, changed);
        return Unit.INSTANCE;
    }
}
