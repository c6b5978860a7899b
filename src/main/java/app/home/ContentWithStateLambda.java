/*
 * Composable content callback that holds a home view model, a coroutine scope and a flag word, and
 * passes them on each invoke to HomeSections.renderTrackingActionButton.
 */
package app.home;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.Composer;

import app.account3.HomeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentWithStateLambda implements Function2 {
    public final CoroutineScope scope;
    public final int flags;
    public final HomeViewModel viewModel;

    public ContentWithStateLambda(HomeViewModel homeViewModel, CoroutineScope coroutineScope, int flags) {
        this.viewModel = homeViewModel;
        this.scope = coroutineScope;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        int changed = (Integer)changedArg;
        // Bit 0 is forced on before updateChangedFlags, so stored flags 0 are handed over as 1 and
        // 6 as 7; the caller's changed argument is not used.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        HomeSections.renderTrackingActionButton(this.viewModel, this.scope, (Composer)composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
