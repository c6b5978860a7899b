/*
 * Picks one of four no-argument actions by kind. Kind 0 launches ClearPaymentState in the
 * WelviNixSubmitter's view model scope. Kind 1 invokes target as a Function0. Kind 2 copies
 * through the text-field semantics node's manager. Any other kind blanks a ClaimsListViewModel's
 * tracking number. Each branch casts target to its own expected type.
 */
package app.actions;

import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode;
import androidx.lifecycle.ViewModelKt;

import app.ui.callbacks.ClearPaymentState;
import app.ui.callbacks.WelviNixSubmitter;

import actions3.ClaimsListViewModel;

import coroutines.CoroutineLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchAction implements Function0 {
    public final int kind;
    public final Object target;

    public SwitchAction(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default -> {
                final ClaimsListViewModel claimsListViewModel = (ClaimsListViewModel) this.target;
                claimsListViewModel.trackingNumberState.setValue("");
                return Unit.INSTANCE;
            }
            case 1 -> {
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            }
            case 0 -> {
                final WelviNixSubmitter welviNixSubmitter = (WelviNixSubmitter) this.target;
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(welviNixSubmitter), null, null, new ClearPaymentState(welviNixSubmitter, null), 3);
                return Unit.INSTANCE;
            }
            case 2 -> {
                ((CoreTextFieldSemanticsModifierNode) this.target).getManager().copy$foundation(true);
                // Only this branch returns Boolean.TRUE instead of Unit, so a caller that reads
                // the result as a Boolean gets true for kind 2.
                return Boolean.TRUE;
            }
        }
    }
}
