/*
 * One composable lambda type serves three render paths, chosen by an integer kind: a shipping
 * notification item list, a full-name line, or a leave-at option. The untyped target is cast to
 * whichever type the chosen composable needs, and every path builds its flags the same way from
 * updateChangedFlags(1).
 */
package app.shipping;

import androidx.compose.runtime.Composer;
import app.additionaloptions.ShippingNotificationState;
import app.analytics2.ConfirmationComposables;
import app.brineren.SysaTorScreen;
import com.galberio.mobile.android.preferences.brineren.model.LeaveAt;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// The kind selects which composable is rendered for the target.
public final class DispatchLambda implements Function2 {
    public final int kind;

    /**
     * The target's runtime type must match the kind: ShippingNotificationState for 0, String for
     * 1, and LeaveAt otherwise. A mismatch throws ClassCastException when invoke runs, not at
     * construction.
     */
    public final Object target;

    public DispatchLambda(int bits, int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                ShipmentFormScreens.ItemList((ShippingNotificationState) this.target, composer, flags);
                return (Object) Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                ConfirmationComposables.showFullName((String) this.target, composer, flags);
                return (Object) Unit.INSTANCE;
            }
            // Any kind other than 0 or 1, including negative values, lands here, so kind 2 and
            // kind 7 both render LeaveAtOption.
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                SysaTorScreen.LeaveAtOption((LeaveAt) this.target, composer, flags);
                return (Object) Unit.INSTANCE;
            }
        }
    }
}
