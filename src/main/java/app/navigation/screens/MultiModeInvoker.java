/*
 * Restart block covering two composables, chosen by mode, with three untyped slots plus a typed
 * content block. Mode 0 reruns showVerifyIdentityScreen with a nav controller, a back-stack entry
 * and a context. Any other mode reruns the address-entry ScaffoldWithSnackBar with a ship view
 * model, page states and user events. The objects must match the mode given to the constructor,
 * because each branch casts them without checks and a mismatch throws ClassCastException.
 */
package app.navigation.screens;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
public final class MultiModeInvoker implements kotlin.jvm.functions.Function2 {
    public final int mode;
    public final kotlin.jvm.functions.Function3 content;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int changed;
    /**
     * Mode is the last constructor argument and the flags come just before it; content sits third,
     * between the second and third slots.
     */
    public MultiModeInvoker(Object first, Object second, kotlin.jvm.functions.Function3 content, Object third, int changed, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.content = content;
        this.third = third;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0:
                NavHostController navController = (NavHostController) this.first;
                NavBackStackEntry navBackStackEntry = (NavBackStackEntry) this.second;
                android.content.Context context = (android.content.Context) this.third;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Number) changedArg).intValue();
                // Content goes last here, after the composer; the flags lead, with a stored 0
                // entering as 1.
                app.navigation.screens.IdentityVerificationNavKt.showVerifyIdentityScreen(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), navBackStackEntry, navController, context, composer, this.content);
                return kotlin.Unit.INSTANCE;
            default:
                app.addressbook.viewmodel.ShipPackageViewModel shipPackageViewModel = (app.addressbook.viewmodel.ShipPackageViewModel) this.first;
                ims.ShipPageStates shipPageStates = (ims.ShipPageStates) this.second;
                ims.ShipPageUserEvents shipPageUserEvents = (ims.ShipPageUserEvents) this.third;
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composerArg;
                ((Number) changedArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                kotlin.jvm.functions.Function3 function32 = this.content;
                // Here content sits between the page states and the user events, and the flags
                // come last, which is the order ScaffoldWithSnackBar takes.
                app.ship.ui.AddressEntryScreens.INSTANCE.ScaffoldWithSnackBar(shipPackageViewModel, shipPageStates, function32, shipPageUserEvents, composer2, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
        }
    }
}
