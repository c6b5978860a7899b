package app.ui.delivery;

import androidx.lifecycle.ViewModelKt;
import app.changedelivery.EmitRefreshScreenEvent;
import app.changedelivery.ReturnToSenderViewModel;

import coroutines.CoroutineLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 *
 * This class implements the Function0 interface and provides a single method
 * that, depending on the mode, launches a coroutine on the view model's scope
 * or runs a callback, and returns Unit.
 */
public final class ModeLaunchAction implements Function0 {
    /**
     * 0 launches the refresh event; any other value runs the stored callback.
     */
    public final int mode;
    public final Object viewModel;

    public ModeLaunchAction(Object viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The stored object must match mode or the cast throws.
        switch (mode) {
            case 0:
                ReturnToSenderViewModel viewModel = (ReturnToSenderViewModel) this.viewModel;
                // Mask 3 lets the two null arguments take their defaults.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new EmitRefreshScreenEvent(viewModel, null), 3);
                break;
            default:
                ((Function0) this.viewModel).invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}
