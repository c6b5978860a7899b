package app.droplocation;

import navigation.NavController2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs a back navigation on the captured controller each time it is invoked.
 */
public final class NavigateBackRunner implements Function0 {
    public final NavController2 navigator;

    public NavigateBackRunner(NavController2 navigator) {
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        navigator.navigateBack();
        return Unit.INSTANCE;
    }
}
