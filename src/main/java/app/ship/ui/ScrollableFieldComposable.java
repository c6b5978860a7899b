/*
 * Restartable composable body that re-renders the entry content of AddressEntryScreens with the
 * state, navigation controller, view model, list state and click callback captured at
 * construction. It forwards the changed mask with its lowest bit set through updateChangedFlags.
 */
package app.ship.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavController;
import androidx.compose.foundation.lazy.LazyListState;

import app.addressbook.viewmodel.ShipPackageViewModel;

import com.galberio.mobile.android.ship.viewModel.EntryFieldViewModel;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScrollableFieldComposable implements Function2 {

    public final ShipPackageViewModel uiState;
    public final NavController viewState;
    public final MutableState stateHolder;
    public final EntryFieldViewModel viewModel;
    public final Function0<Unit> onClick;
    public final LazyListState listState;
    public final int changedFlags;

    /**
     * Constructor parameters come in a different order from EntryContent's arguments. invoke sends
     * uiState, viewState, stateHolder, onClick, viewModel, listState, so changing either order
     * must keep this mapping. changedFlags, which comes first here, becomes the final mask
     * argument.
     */
    public ScrollableFieldComposable(int changedFlags, MutableState stateHolder, ShipPackageViewModel uiState, NavController viewState, LazyListState listState, EntryFieldViewModel viewModel, Function0<Unit> onClick) {
        this.uiState = uiState;
        this.viewState = viewState;
        this.stateHolder = stateHolder;
        this.onClick = onClick;
        this.viewModel = viewModel;
        this.listState = listState;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        AddressEntryScreens.INSTANCE.EntryContent(this.uiState, this.viewState, this.stateHolder, (Function0) this.onClick, this.viewModel, this.listState, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
