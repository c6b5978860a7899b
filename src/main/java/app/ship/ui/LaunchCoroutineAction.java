package app.ship.ui;

import androidx.compose.material3.j6_2;

import kotlin.jvm.functions.Function0;

/**
 * Click action that launches the flag reset coroutine in the captured scope and returns the
 * resulting job.
 */
public final class LaunchCoroutineAction implements Function0 {
    public final gs.I_2 scope;

    public final j6_2 sheetState;

    public final F0.u0_2 flag;

    public LaunchCoroutineAction(F0.u0_2 flag, j6_2 sheetState, gs.I_2 scope) {
        this.scope = scope;
        this.sheetState = sheetState;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        // The trailing 3 leaves the context and start arguments at their defaults.
        return gs.h_2.b(scope, null, null, new AllBoxSizes.FlagResetCoroutine(flag, sheetState, null), 3);
    }
}
