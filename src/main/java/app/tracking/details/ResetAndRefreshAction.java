/*
 * Launches a DismissSnackbarEffect for the stored sheet state in the given scope, then sets the
 * view model's refreshRequested flow to false.
 */
package app.tracking.details;

import androidx.compose.material3.SheetState;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.tracking.dco.TrackingDetailsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetAndRefreshAction implements Function0 {
    public final CoroutineScope scope;
    public final TrackingDetailsViewModel viewModel;
    public final SheetState hostState;

    public ResetAndRefreshAction(CoroutineScope scope, TrackingDetailsViewModel viewModel, SheetState hostState) {
        this.scope = scope;
        this.viewModel = viewModel;
        this.hostState = hostState;
    }

    @Override
    public final Object invoke() {
        DismissSnackbarEffect effect = new DismissSnackbarEffect(this.hostState);
        // launch returns without waiting for the effect, so the flag below is reset straight away,
        // not after the dismissal finishes.
        CoroutineLauncher.launch(scope, null, null, effect, 3);
        MutableStateFlow refreshEvent = this.viewModel.getRefreshRequested();
        Boolean value = Boolean.FALSE;
        // Writing false when the flow already holds false emits nothing new, since
        // MutableStateFlow skips equal values.
        refreshEvent.setValue(value);
        return Unit.INSTANCE;
    }
}
