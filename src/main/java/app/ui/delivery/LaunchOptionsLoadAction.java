package app.ui.delivery;

import androidx.lifecycle.ViewModelKt;
import app.changedelivery.EmitUpdateScreenEvent;
import app.changedelivery.ReturnToSenderViewModel;

import coroutines.CoroutineLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 *
 * This class implements the Function0 interface and provides a single method
 * that launches a coroutine on the view model's scope and returns Unit.
 */
public final class LaunchOptionsLoadAction implements Function0 {
    /**
     * The launched coroutine is tied to this view model's scope.
     */
    public final ReturnToSenderViewModel viewModel;

    public LaunchOptionsLoadAction(ReturnToSenderViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ReturnToSenderViewModel viewModel = this.viewModel;
        // Mask 3 makes the two null arguments fall back to their defaults.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new EmitUpdateScreenEvent(viewModel, null), 3);
        return Unit.INSTANCE;
    }
}
