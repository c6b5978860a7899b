/*
 * Restartable composable body that re-renders the entry fields content from PackageEntryFields for
 * the captured view model. It forwards the captured changed mask with its lowest bit forced on
 * through updateChangedFlags.
 */
package app.ship.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import com.galberio.mobile.android.ship.viewModel.EntryFieldViewModel;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FieldComposable implements Function2 {

    public final EntryFieldViewModel viewModel;
    /**
     * For example, a captured 4 is sent as updateChangedFlags(5).
     */
    public final int changedFlags;

    public FieldComposable(EntryFieldViewModel viewModel, int changedFlags) {
        this.viewModel = viewModel;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        PackageEntryFields.EntryFieldsContent(this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
