/*
 * Re-calls one of two composables with a captured boolean and target. Kind 0 calls
 * MenuScreensKt.MenuTopBar with target as a NavHostController, and any other kind calls
 * DropOffDeadLines2.DeadLineRow with target as a DayAndTimes. The target is held as an Object and
 * cast in invoke, so its type must match the kind chosen at construction.
 */
package app.home;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;
import app.support.DayAndTimes;
import app.droplocation.DropOffDeadLines2;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DispatchLambda implements Function2 {
    public final Object target;
    public final int kind;
    public final boolean enabled;
    public DispatchLambda(boolean value, Object target, int changedFlags, int kind) {
        this.kind = kind;
        this.target = target;
        this.enabled = value;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        switch (this.kind) {
            case 0:
                NavHostController navigator = (NavHostController) this.target;
                Composer c = (Composer) composer;
                ((Integer) i).getClass();
                // MenuTopBar takes the mask first and the boolean last, unlike the order of the
                // fields here.
                int metadata = RecomposeScopeImplKt.updateChangedFlags(1);
                MenuScreensKt.MenuTopBar(metadata, navigator, c, enabled);
                return Unit.INSTANCE;
            default:
                DayAndTimes times = (DayAndTimes) this.target;
                Composer c2 = (Composer) composer;
                ((Integer) i).getClass();
                // DeadLineRow gets the fixed mask 49, not a stored one.
                int metadata2 = RecomposeScopeImplKt.updateChangedFlags(49);
                DropOffDeadLines2.DeadLineRow(times, enabled, c2, metadata2);
                return Unit.INSTANCE;
        }
    }
}
