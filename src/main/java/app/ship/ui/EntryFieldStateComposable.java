/*
 * Re-runs EntryFieldScreenKt.QuantityPicker for the captured EntryFieldViewModel. The stored int
 * flags is forwarded to QuantityPicker as an ordinary argument, while the changed mask is always
 * built from the constant 1.
 */
package app.ship.ui;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.ship.viewModel.EntryFieldViewModel;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EntryFieldStateComposable implements Function2 {

    public final EntryFieldViewModel viewModel;
    public final int flags;

    /**
     * The second argument becomes flags. The third is not stored.
     */
    public EntryFieldStateComposable(EntryFieldViewModel viewModel, int flags, int i) {
        this.viewModel = viewModel;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object _0, Object _1) {
        Composer composer = (Composer) _0;
        ((Number) _1).intValue();

        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // this.flags goes in as QuantityPicker's second parameter, not as the changed mask, so it
        // is data for that composable.
        EntryFieldScreenKt.QuantityPicker(this.viewModel, this.flags, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
