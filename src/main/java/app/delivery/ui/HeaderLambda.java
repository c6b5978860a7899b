/*
 * Restart callback that re-runs the NickNameDialog composable with the composer it is given. It
 * forwards the captured visibility state, view model, message and enabled flag. The visibility
 * state is passed as the state object itself, so the dialog reads and writes the same value the
 * caller holds.
 */
package app.delivery.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.Composer;

import app.tracking.viewmodel.TrackingEntryViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HeaderLambda implements Function2 {
    public final MutableState $visibleState$delegate;
    public final TrackingEntryViewModel $viewModel;
    public final String $message;
    public final boolean $isEnabled;

    public HeaderLambda(MutableState mutableState, TrackingEntryViewModel trackingEntryViewModel,
                        String message, boolean isEnabled, int changed) {
        this.$visibleState$delegate = mutableState;
        this.$viewModel = trackingEntryViewModel;
        this.$message = message;
        this.$isEnabled = isEnabled;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        final Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        MutableState mutableState = this.$visibleState$delegate;
        TrackingEntryViewModel trackingEntryViewModel = this.$viewModel;
        String message = this.$message;
        boolean isEnabled = this.$isEnabled;
        // Flags are rebuilt from 1 on each run, so updateChangedFlags(1) is what gets passed.
        int changed = 1;

        AddNicknameScreenKt.NickNameDialog(mutableState, trackingEntryViewModel, message, isEnabled, composer, RecomposeScopeImplKt.updateChangedFlags(changed));
        return Unit.INSTANCE;
    }
}
