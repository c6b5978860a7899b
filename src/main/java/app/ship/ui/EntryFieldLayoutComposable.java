/*
 * Restartable composable body that re-renders the ship screen from EntryFieldScreenKt with the
 * view models, navigation controller, state holder and click callback captured at construction.
 * invoke takes the Composer, discards the integer argument, and passes the captured values in the
 * order they were stored, ending with the adjusted changed mask.
 */
package app.ship.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavController;
import app.addressbook.viewmodel.ShipPackageViewModel;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.ship.viewModel.EntryFieldViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class EntryFieldLayoutComposable implements Function2 {

    public final EntryFieldViewModel viewModel;
    public final NavController state;
    /**
     * This Compose state object is passed through untouched; this class neither reads nor writes
     * it.
     */
    public final MutableState stateHolder;
    public final ShipPackageViewModel uiState;
    public final int changedFlags;
    /**
     * Passed on as ShipScreen's Function0 argument and never called here.
     */
    public final Function0<Unit> onClick;

    public EntryFieldLayoutComposable(EntryFieldViewModel viewModel, NavController state, MutableState stateHolder, ShipPackageViewModel uiState, Function0<Unit> onClick, int changedFlags) {
        this.viewModel = viewModel;
        this.state = state;
        this.stateHolder = stateHolder;
        this.uiState = uiState;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The captured changedFlags are ORed with 1 before updateChangedFlags, so the forced bit is set on
        // every restart. For example, 6 becomes 7.
        EntryFieldScreenKt.ShipScreen(this.viewModel, this.state, this.stateHolder, this.uiState, (Function0) this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
