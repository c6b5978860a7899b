/*
 * Draws TrackingDetailsContent4.DeliveryIcon with the stored Modifier and the Composer supplied at
 * invoke time.
 */
package app.tracking.details;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierLambda2 implements Function2 {
    public final Modifier modifier;

    /**
     * The changedFlags parameter is not kept, so two instances with the same Modifier behave the
     * same whatever flags were passed.
     */
    public ModifierLambda2(Modifier modifier, int changedFlags) {

        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        Modifier modifier = this.modifier;


        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);

        TrackingDetailsContent4.DeliveryIcon(modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
