/*
 * Re-runs EntryFieldScreenKt.BoxList for the captured EntryFieldViewModel. It derives the changed
 * mask from the flags it was built with and returns Unit.
 */
package app.ship.ui;

import com.galberio.mobile.android.ship.viewModel.EntryFieldViewModel;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class EntryFieldComposable implements kotlin.jvm.functions.Function2 {

    public final EntryFieldViewModel viewModel;
    public final int flags;

    /**
     * The int argument is stored as the mask used on every re-run.
     */
    public EntryFieldComposable(EntryFieldViewModel viewModel, int i) {
        this.viewModel = viewModel;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object _0, Object _1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) _0;
        ((Number) _1).intValue();

        // The lowest bit is set before adjustment, so each invocation passes the same value.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        EntryFieldScreenKt.BoxList(this.viewModel, composer, changedFlags);

        return Unit.INSTANCE;
    }
}
