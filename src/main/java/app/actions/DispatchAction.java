/*
 * Wraps one of several no-argument actions in a single Function0, chosen by the kind passed at
 * construction. Kind 1 launches EmitDismissScreenEvent in the ReturnToSenderViewModel's
 * viewModelScope. Kind 0 forwards to WelviNixSubmitter.handleClick. Any other kind invokes target
 * as a Function0. Each branch casts target without checking, so target must have the type its kind
 * expects.
 */
package app.actions;

import androidx.lifecycle.ViewModelKt;

import app.changedelivery.EmitDismissScreenEvent;
import app.changedelivery.ReturnToSenderViewModel;
import app.ui.callbacks.WelviNixSubmitter;

import coroutines.CoroutineLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DispatchAction implements Function0 {
    public final int kind;
    public final Object target;

    public DispatchAction(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default -> {
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            }
            case 1 -> {
                final ReturnToSenderViewModel returnToSenderViewModel = (ReturnToSenderViewModel) this.target;
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(returnToSenderViewModel), null, null, new EmitDismissScreenEvent(returnToSenderViewModel, null), 3);
                return Unit.INSTANCE;
            }
            case 0 -> {
                ((WelviNixSubmitter) this.target).handleClick();
                return Unit.INSTANCE;
            }
        }
    }
}
