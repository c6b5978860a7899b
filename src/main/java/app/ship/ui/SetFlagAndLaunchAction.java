package app.ship.ui;

import androidx.compose.material3.j6_2;

import kotlin.jvm.functions.Function0;

/**
 * Sets the flag before launching, so state observers see it true even if the coroutine has not run
 * yet.
 */
public final class SetFlagAndLaunchAction implements Function0 {
    public final gs.I_2 scope;

    public final F0.u0_2 flag;

    public final androidx.compose.ui.platform.K1_2 platform;

    public final j6_2 sheetState;

    public SetFlagAndLaunchAction(F0.u0_2 flag, j6_2 sheetState, androidx.compose.ui.platform.K1_2 platform, gs.I_2 scope) {
        this.scope = scope;
        this.flag = flag;
        this.platform = platform;
        this.sheetState = sheetState;
    }

    @Override
    public final Object invoke() {
        flag.setValue(Boolean.TRUE);
        // Returns the launched job rather than Unit.
        return gs.h_2.b(scope, null, null, new AllBoxSizes.CallbackInvokeCoroutine(platform, sheetState, null), 3);
    }
}
