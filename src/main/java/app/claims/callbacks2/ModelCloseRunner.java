/*
 * Adapts LoginViewModel.onClosed to the Function0 callback type: each invoke calls onClosed once
 * on the view model given at construction and returns Unit.
 */
package app.claims.callbacks2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import login.LoginViewModel;

public final class ModelCloseRunner implements Function0 {
    public final LoginViewModel viewModel;

    public ModelCloseRunner(LoginViewModel loginViewModel) {
        this.viewModel = loginViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.viewModel.onClosed();
        return Unit.INSTANCE;
    }
}
