package app.compose.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * On each call it runs w() on the stored W2.m and returns Unit.
 */
public final class ViewModelRefresher implements Function0 {

    public final W2.m viewModel;

    public ViewModelRefresher(W2.m navController2) {
        this.viewModel = navController2;
    }

    @Override
    public final Object invoke() {
        this.viewModel.w();
        return Unit.a;
    }
}
