/*
 * Restartable composable body that re-renders EntryField from EntryFieldScreenKt with the entry
 * view model captured at construction.
 */
package app.ship.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import com.galberio.mobile.android.ship.viewModel.EntryFieldViewModel;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EntryFieldPreviewWrapper implements Function2 {

    public final EntryFieldViewModel viewModel;

    public EntryFieldPreviewWrapper(EntryFieldViewModel viewModel, int flags) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The mask is always the constant updateChangedFlags(1), which sets only the lowest bit,
        // so no other changed bits reach EntryField.
        EntryFieldScreenKt.EntryField(this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
