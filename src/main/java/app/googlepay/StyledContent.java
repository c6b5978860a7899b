/*
 * Holds one of two composable bodies chosen by kind. Kind 0 renders ErrorDialog for a
 * MutableState, and any other kind renders EventTimestampText for a CombinedTrackingEvent. In both
 * branches the changed argument is only cast, and a fixed flag value goes to the callee.
 */
package app.googlepay;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.Composer;

import combinedevents.CombinedTrackingEvent;
import usps.ui.EvvaRenScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StyledContent implements Function2 {
    /**
     * Kind decides both how target is cast and which composable runs. A mismatched target throws
     * ClassCastException at invoke.
     */
    public final int kind;
    public final Object target;

    public StyledContent(int unused, int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0: {
                MutableState state = (MutableState) target;
                Composer composer1 = (Composer) composer;
                ((Integer) changed).getClass();
                // Here the fixed value is 7, while the other branch uses 1; neither depends on the
                // changed argument.
                GooglePayScreenKt.ErrorDialog(state, composer1, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            }
            default: {
                CombinedTrackingEvent event = (CombinedTrackingEvent) target;
                Composer composer1 = (Composer) composer;
                ((Integer) changed).getClass();
                EvvaRenScreenKt.EventTimestampText(event, composer1, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
