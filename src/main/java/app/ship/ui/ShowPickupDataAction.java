package app.ship.ui;

import androidx.compose.material3.j6_2;

import kotlin.jvm.functions.Function0;

/**
 * Launches the focus request coroutine in the captured scope and returns its job.
 */
public final class ShowPickupDataAction implements Function0 {
    public final gs.I_2 scope;

    public final androidx.compose.ui.platform.K1_2 platform;

    public final j6_2 sheetState;

    public final F0.u0_2 flag;

    public ShowPickupDataAction(F0.u0_2 flag, j6_2 sheetState, androidx.compose.ui.platform.K1_2 platform, gs.I_2 scope) {
        this.scope = scope;
        this.platform = platform;
        this.sheetState = sheetState;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        // The trailing 3 keeps the default context and start arguments.
        return gs.h_2.b(scope, null, null, new DeliveryOptions.FocusRequestLambda(platform, sheetState, flag, null), 3);
    }
}
