/*
 * Recomposes either the create-profile screen or a tracking scaffold, as chosen by the kind
 * argument of the single constructor. The constructor stores a NavController, a content lambda, an
 * untyped holder and the caller flags. Invoke casts holder to a back stack entry for kind 0 or to
 * GuestLabelCreatedPageUserState for any other kind.
 */
package app.navigation.screens;

import androidx.navigation.NavHostController;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.labelpage.GuestLabelCreatedPageUserState;
import app.payment.charges.ShipTrackingContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class CreateProfileOrScaffoldBlock implements Function2 {
    public final NavController stateHolder;
    /**
     * Its type depends on kind: NavBackStackEntry for 0 and GuestLabelCreatedPageUserState for any
     * other value.
     */
    public final Object holder;
    public final Function3 $content;
    public final int $secured;
    // Selects which of the two composables this block renders.
    public final int kind;

    public CreateProfileOrScaffoldBlock(NavController navController, Function3 function3, Object obj, int i, int i2) {
        // The caller picks the branch: 0 means create profile, and any other value means scaffold.
        this.kind = i2;
        this.stateHolder = navController;
        this.holder = obj;
        this.$content = function3;
        this.$secured = i;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (this.kind) {
            case 0:
                // Kind 0 needs a NavHostController, so stateHolder must have been built as one; a
                // plain NavController would make this cast throw ClassCastException.
                NavHostController navController = (NavHostController) this.stateHolder;
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) this.holder;
                Composer composer = (Composer) arg0;
                ((Integer) arg1).intValue();
                LoginDestinationsKt.createProfileScreen(navController, this.$content, navBackStackEntry, composer, RecomposeScopeImplKt.updateChangedFlags(this.$secured | 1));
                return Unit.INSTANCE;
            default:
                GuestLabelCreatedPageUserState guestLabelCreatedPageUserState = (GuestLabelCreatedPageUserState) this.holder;
                Composer composer2 = (Composer) arg0;
                ((Integer) arg1).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$secured | 1);
                // The scaffold branch uses stateHolder as a plain NavController with no cast; a
                // $secured of 2 reaches updateChangedFlags as 3.
                ShipTrackingContent.showScaffold(this.stateHolder, this.$content, guestLabelCreatedPageUserState, composer2, updatedFlags);
                return Unit.INSTANCE;
        }
    }
}
