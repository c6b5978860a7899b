package app.ui.delivery;

import androidx.lifecycle.ViewModelKt;
import app.changedelivery.EmitDismissScreenEvent;
import app.changedelivery.ReturnToSenderViewModel;

import coroutines.CoroutineLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 *
 * This class implements the Function0 interface and provides a single method
 * that launches a coroutine on the view model's scope and returns Unit.
 */
public final class LaunchViewModelAction implements Function0 {
    /**
     * The coroutine runs in this view model's scope, so it is cancelled when the view model is
     * cleared.
     */
    public final ReturnToSenderViewModel viewModel;

    public LaunchViewModelAction(ReturnToSenderViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ReturnToSenderViewModel viewModel = this.viewModel;
        // Mask 3 marks the two null arguments so their default values are used instead.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new EmitDismissScreenEvent(viewModel, null), 3);
        return Unit.INSTANCE;
    }
}
