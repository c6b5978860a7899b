/*
 * Adapts saveAccountAndReturn to a no-argument callback: every invocation passes the captured view
 * model and NavController, in that order, and returns Unit, so the caller gets no result back.
 */
package app.shipping3;

import androidx.navigation.NavController;
import app.payment.shipping.ReviewAndPayInitialUserState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Callback that passes the view model and navigator to LoginComposablesKt.saveAccountAndReturn.
 */
public final class ClearViewModelAction implements Function0 {
    public final ReviewAndPayInitialUserState viewModel;
    public final NavController navigator;

    public ClearViewModelAction(ReviewAndPayInitialUserState viewModel, NavController navigator) {
        this.viewModel = viewModel;
        this.navigator = navigator;
    }

    @Override public Object invoke() {
        LoginComposablesKt.saveAccountAndReturn(this.viewModel, this.navigator);
        return Unit.INSTANCE;
    }
}
