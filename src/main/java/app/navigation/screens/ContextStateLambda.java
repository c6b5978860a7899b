/*
 * Wraps one of two composable calls that each take three captured values and a Composer. Mode 0
 * calls DestinationScreens.DestinationLaunchScreen with a Context, a NavHostController and a
 * back-stack entry. Any other mode calls AddressEntryScreens.AddressEntryScreen with a
 * CoroutineScope, a ShipPackageViewModel and a NavController. The values are stored untyped, so
 * their meaning depends on the mode given at construction.
 */
package app.navigation.screens;

import android.content.Context;

import androidx.compose.runtime.Composer;

import app.addressbook.viewmodel.ShipPackageViewModel;
import app.ship.ui.AddressEntryScreens;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContextStateLambda implements Function2 {

    // Selects which composable this lambda restarts.
    public final int mode;

    /**
     * Holds the Context in mode 0 and the CoroutineScope otherwise.
     */
    public final Object first;

    /**
     * Holds the NavHostController in mode 0 and the ShipPackageViewModel otherwise.
     */
    public final Object second;

    /**
     * Holds the back-stack entry in mode 0 and the NavController otherwise.
     */
    public final Object third;

    public final int changed;

    public ContextStateLambda(Object first, Object second, Object third, int changed, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any mode other than 0 selects AddressEntryScreen, so an unexpected value fails only when
        // the casts below do not match.
        switch (this.mode) {
            case 0:
                Context context = (Context) this.first;
                NavHostController navController = (NavHostController) this.second;
                NavBackStackEntry backStackEntry = (NavBackStackEntry) this.third;
                // The flags go first here, and the callee takes entry, controller and Context, in
                // the reverse of the stored order.
                DestinationScreens.DestinationLaunchScreen(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), backStackEntry, navController, context, (Composer) obj);
                return Unit.INSTANCE;
            default:
                CoroutineScope coroutineScope = (CoroutineScope) this.first;
                ShipPackageViewModel shipPackageViewModel = (ShipPackageViewModel) this.second;
                NavController navigator = (NavController) this.third;
                // The flags go last in this call; for changed = 0, the value handed to
                // updateChangedFlags is 1.
                AddressEntryScreens.AddressEntryScreen(coroutineScope, shipPackageViewModel, navigator, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
