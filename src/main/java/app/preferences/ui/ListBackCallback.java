/*
 * A no-argument callback that resets state on one of two view models, chosen by kind. Kind 0 turns
 * editing off on an email alert view model.
 */
package app.preferences.ui;

import elnozo.SelriRelViewModel;
import app.emailalerts.update.EmailAlertViewModel;

import androidx.lifecycle.ViewModel;

import selrirel.CompleteGetLocationsState;
import selrirel.async.StateHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

public final class ListBackCallback implements Function0 {

    public final int kind;

    /**
     * Held as the general ViewModel type and cast by the branch that kind selects; a view model of
     * the wrong class throws ClassCastException.
     */
    public final ViewModel viewModel;

    public ListBackCallback(ViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        ViewModel viewModel = this.viewModel;
        switch (kind) {
            case 0:
                ((EmailAlertViewModel) viewModel).setEditing(false);
                return Unit.INSTANCE;
            // Any other kind expects an SelriRelViewModel and resets its locations state
            // to a fresh completed state with no data.
            default:
                SelriRelViewModel selriRelViewModel = (SelriRelViewModel) viewModel;
                CompleteGetLocationsState completeGetLocationsState = new CompleteGetLocationsState(null);
                MutableState<StateHolder<CompleteGetLocationsState>> mutableState = selriRelViewModel.getLocationsState();
                ((StateHolder) selriRelViewModel.getLocationsUiState().getValue()).getClass();
                // This write runs only if the locations UI state read just above is non-null. A
                // null there throws NullPointerException and leaves the locations state as it was.
                mutableState.setValue(new StateHolder<>(completeGetLocationsState));
                return Unit.INSTANCE;
        }
    }
}
