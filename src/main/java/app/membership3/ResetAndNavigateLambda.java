/*
 * Index 0 resets name edit state; any other index ends the currently active trace span if there is
 * one and then pops the navigation back stack.
 */
package app.membership3;

import androidx.navigation.NavController;
import app.enrollment2.NameEditViewModel;

import app.nav.TraceSpan;
import app.analytics3.AppState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetAndNavigateLambda implements Function0 {
    public final int switching_field;
    public final Object object;

    public ResetAndNavigateLambda(Object obj, int i) {
        this.switching_field = i;
        this.object = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.switching_field) {
            case 0: {
                NameEditViewModel nameEditViewModel = (NameEditViewModel) this.object;
                // The second variation is marked not shown first, then the third variation's text
                // is emptied.
                nameEditViewModel.variation2Shown.setValue(Boolean.FALSE);
                nameEditViewModel.onNameVariation3Changed("");
                return Unit.INSTANCE;
            }
            default: {
                NavController navController2 = (NavController) this.object;
                // Read from the shared AppState at call time; a null span is skipped, so
                // navigation still happens.
                TraceSpan traceSpan = AppState.activeSpan;
                if (traceSpan != null)
                    traceSpan.end();
                // The boolean from popBackStack is ignored and Unit returned.
                navController2.popBackStack();
                return Unit.INSTANCE;
            }
        }
    }
}
