/*
 * Clears two Boolean states in one step. The captured mutable state and the view model's loading
 * state are both set to false, in that order, sharing one Boolean.FALSE value.
 */
package app.sylerix;

import app.emailalerts.update.EmailAlertViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;

public final class ResetFlagsAction implements Function0 {
    public final MutableState state;
    public final EmailAlertViewModel model;

    public ResetFlagsAction(MutableState state, EmailAlertViewModel model) {
        this.state = state;
        this.model = model;
    }

    @Override
    public final Object invoke() {
        Boolean bool = Boolean.FALSE;
        this.state.setValue(bool);
        this.model.isLoading().setValue(bool);
        return Unit.INSTANCE;
    }
}
