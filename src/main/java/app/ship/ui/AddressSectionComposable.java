/*
 * Restartable composable body that re-renders the save button from CustomSizeScreenKt with the
 * navigation host controller and entry view model captured at construction. Each call takes the
 * Composer, unboxes and discards the integer argument, and forwards the captured changed mask
 * after ORing in 1.
 */
package app.ship.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import com.galberio.mobile.android.ship.viewModel.EntryFieldViewModel;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AddressSectionComposable implements Function2 {

    public final EntryFieldViewModel viewModel;
    public final NavHostController model;
    /**
     * This is the caller's changed-parameter mask. invoke always sets its lowest bit before
     * passing it on, so 4 is sent as updateChangedFlags(5).
     */
    public final int changedFlags;

    public AddressSectionComposable(NavHostController model, EntryFieldViewModel viewModel, int changedFlags) {
        this.model = model;
        this.viewModel = viewModel;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        CustomSizeScreenKt.SaveButton(this.model, this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
