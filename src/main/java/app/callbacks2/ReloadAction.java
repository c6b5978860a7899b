package app.callbacks2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Calls w() on the captured controller and returns Unit.
 */
public final class ReloadAction implements Function0 {
    public final W2.c0_2 state;

    public ReloadAction(W2.c0_2 navController) {
        this.state = navController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.state.w();
        return Unit.INSTANCE;
    }
}
