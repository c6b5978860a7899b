/*
 * Replays ShipEntryScreen.serviceSection with the navigation controller, two view models, the list
 * scroll state and the selection callback, all fixed at construction. The Composer arrives as the
 * first invoke argument, and the stored changed flags, with the force bit added, go last.
 */
package app.ship.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavController;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;

import app.addressbook.viewmodel.ShipPackageViewModel;

import com.galberio.mobile.android.ship.viewModel.EntryFieldViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EntryListContent implements Function2 {
    public final int changed;

    public final NavController navController;

    public final ShipPackageViewModel viewModel;

    public final EntryFieldViewModel entryFieldViewModel;

    /**
     * Scroll state is passed through as is, so the replayed section receives the same
     * LazyListState object each time.
     */
    public final LazyListState listState;

    /**
     * Selection callback forwarded to the section; this class never calls it.
     */
    public final Function1 onSelect;

    public EntryListContent(NavController navController, ShipPackageViewModel viewModel, EntryFieldViewModel entryFieldViewModel, LazyListState listState, Function1 onSelect, int value) {
        this.navController = navController;
        this.viewModel = viewModel;
        this.entryFieldViewModel = entryFieldViewModel;
        this.listState = listState;
        this.onSelect = onSelect;
        this.changed = value;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        ((Integer) obj1).intValue();
        ShipEntryScreen.INSTANCE.serviceSection(navController, viewModel, entryFieldViewModel, listState, onSelect, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
