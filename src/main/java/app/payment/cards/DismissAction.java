/*
 * One no-argument action with two behaviours chosen by variant. 0 sends false to the event
 * holder's onShowFeatureUnavailable; any other value navigates up.
 */
package app.payment.cards;

import androidx.navigation.NavHostController;

import app.function.unit.SavedCardUserEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissAction implements Function0 {
    public final int switching_field;
    /**
     * Its type must match the variant: SavedCardUserEvent for 0, NavHostController otherwise, or
     * invoke throws ClassCastException.
     */
    public final Object val$actionBar;

    public DismissAction(Object target, int variant) {
        this.switching_field = variant;
        this.val$actionBar = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                ((SavedCardUserEvent) this.val$actionBar).getOnShowFeatureUnavailable().invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                ((NavHostController) this.val$actionBar).navigateUp();
                return Unit.INSTANCE;
        }
    }
}
