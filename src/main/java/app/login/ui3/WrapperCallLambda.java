package app.login.ui3;

import W2.m;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Action that calls w() on the captured m each time it is invoked.
 */
public final class WrapperCallLambda implements Function0 {
    public final m state;

    public WrapperCallLambda(m navController2) {
        this.state = navController2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.state.w();
        return Unit.INSTANCE;
    }
}
