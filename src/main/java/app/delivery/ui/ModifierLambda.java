/*
 * Restart callback that re-runs NicknameDialogButton with the composer supplied on each call. It
 * forwards the captured modifier, coroutine scope, view model, visibility state and visible flag.
 * Nothing is recomputed: every run forwards the same objects, so updates reach the button only
 * through the view model or the shared state.
 */
package app.delivery.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlinx.coroutines.CoroutineScope;

import app.tracking.viewmodel.TrackingEntryViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierLambda implements Function2 {
    public final Modifier $modifier;
    public final CoroutineScope $scope;
    public final TrackingEntryViewModel $viewModel;
    /**
     * This is the shared state object, not a snapshot of its value, so the button sees later
     * writes to it.
     */
    public final MutableState $visibleState$delegate;
    public final boolean $isVisible;

    public ModifierLambda(Modifier modifier, CoroutineScope coroutineScope,
                          TrackingEntryViewModel trackingEntryViewModel,
                          MutableState mutableState, boolean isVisible, int changed) {
        this.$modifier = modifier;
        this.$scope = coroutineScope;
        this.$viewModel = trackingEntryViewModel;
        this.$visibleState$delegate = mutableState;
        this.$isVisible = isVisible;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        final Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        Modifier modifier = this.$modifier;
        CoroutineScope coroutineScope = this.$scope;
        TrackingEntryViewModel trackingEntryViewModel = this.$viewModel;
        MutableState mutableState = this.$visibleState$delegate;
        boolean isVisible = this.$isVisible;
        // The flags forwarded are always updateChangedFlags(1).
        int changed = 1;

        AddNicknameScreenKt.NicknameDialogButton(modifier, coroutineScope, trackingEntryViewModel, mutableState, isVisible, composer, RecomposeScopeImplKt.updateChangedFlags(changed));
        return Unit.INSTANCE;
    }
}
