/*
 * Chooses by kind between two restart lambdas that each use one captured value. Kind 0 re-runs
 * LoginScreens2.linkedTextRow with a String, and any other kind re-runs
 * EvvaRenScreenKt.EventLocationText with a CombinedTrackingEvent.
 */
package app.login.ui3;

import combinedevents.CombinedTrackingEvent;
import androidx.compose.runtime.Composer;
import usps.ui.EvvaRenScreenKt;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TaggedLambda implements Function2 {
    // Selects which composable this lambda restarts
    public final int kind;

    public final Object payload;

    /**
     * kind is the second int and payload is the last argument. The payload must have the type the
     * chosen branch casts it to.
     */
    public TaggedLambda(int i, int i2, Object obj) {
        this.kind = i2;
        this.payload = obj;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        switch (this.kind) {
            case 0:
                composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Both branches build their flags from the constant 1, regardless of the payload.
                LoginScreens2.linkedTextRow((String) this.payload, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                composer = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                EvvaRenScreenKt.EventLocationText((CombinedTrackingEvent) this.payload, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
