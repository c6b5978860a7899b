/*
 * Restartable composable body that re-renders the view-all-services button of ShipEntryScreen with
 * the captured view model and lazy list state. It forwards the captured changed mask with its
 * lowest bit set through updateChangedFlags.
 */
package app.ship.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.ship.viewModel.EntryFieldViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LazyListComposable implements Function2 {

    public final EntryFieldViewModel viewModel;
    /**
     * The same LazyListState instance is handed over on every restart, so the scroll position it
     * holds carries across recompositions.
     */
    public final LazyListState listState;
    public final int changedFlags;

    public LazyListComposable(EntryFieldViewModel viewModel, LazyListState listState, int changedFlags) {
        this.viewModel = viewModel;
        this.listState = listState;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        ShipEntryScreen.INSTANCE.viewAllServicesButton(this.viewModel, this.listState, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
