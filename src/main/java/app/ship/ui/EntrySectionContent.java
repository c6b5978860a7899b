/*
 * Replays BoxSizeScreens.AllBoxSizesScreen for a given navigation controller, back stack entry,
 * two view models and item list. These values are captured once in the constructor and passed
 * unchanged on every invoke, together with the Composer from the first argument.
 */
package app.ship.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.Composer;

import app.addressbook.viewmodel.PackageShipViewModel;

import com.galberio.mobile.android.ship.viewModel.EntryFieldViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EntrySectionContent implements Function2 {
    public final NavHostController navController;

    /**
     * Back stack entry passed along with the controller, fixed at construction rather than looked
     * up when the screen is replayed.
     */
    public final NavBackStackEntry backStackEntry;

    public final EntryFieldViewModel viewModel;

    public final PackageShipViewModel packageViewModel;

    public final List items;

    public final int changed;

    public EntrySectionContent(NavHostController navController, NavBackStackEntry backStackEntry, EntryFieldViewModel viewModel, PackageShipViewModel packageViewModel, List items, int value) {
        this.navController = navController;
        this.backStackEntry = backStackEntry;
        this.viewModel = viewModel;
        this.packageViewModel = packageViewModel;
        this.items = items;
        this.changed = value;
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        ((Integer) obj2).intValue();
        // Stored changed flags plus the force bit, so the screen re-runs even if no captured value
        // changed.
        BoxSizeScreens.AllBoxSizesScreen(navController, backStackEntry, viewModel, packageViewModel, items, (Composer) obj1, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
