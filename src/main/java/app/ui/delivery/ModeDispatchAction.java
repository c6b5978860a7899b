package app.ui.delivery;

import androidx.lifecycle.ViewModelKt;
import app.changedelivery.EmitCloseScreenEvent;
import app.changedelivery.ReturnToSenderViewModel;
import onboarding3.OnboardingViewModel;

import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode;
import androidx.compose.ui.node.DelegatableNodeKt;

import coroutines.CoroutineLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 *
 * This class implements the Function0 interface and provides a single method
 * that, depending on the mode, launches a coroutine on the view model's scope,
 * requests autofill, runs a callback or resets a flag, and returns Unit.
 */
public final class ModeDispatchAction implements Function0 {
    /**
     * 0 emits the close event, 1 requests autofill, 2 runs a callback, any other value clears
     * paymentMethodsLoaded.
     */
    public final int mode;
    public final Object target;

    public ModeDispatchAction(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // target must match the type for its mode or the cast throws ClassCastException.
        switch (mode) {
            case 0:
                ReturnToSenderViewModel viewModel = (ReturnToSenderViewModel) this.target;
                // Mask 3 makes the two null arguments use their defaults.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new EmitCloseScreenEvent(viewModel, null), 3);
                break;
            case 1:
                // Autofill is asked on the layout node behind the target.
                DelegatableNodeKt.requireLayoutNode((TextFieldDecoratorModifierNode) this.target).requestAutofill$ui();
                break;
            case 2:
                ((Function0) this.target).invoke();
                break;
            default:
                ((OnboardingViewModel) this.target).paymentMethodsLoaded = false;
                break;
        }
        return Unit.INSTANCE;
    }
}
