package app.ship.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Wraps transform in a suspend click action and launches it on augment. invoke returns before
 * transform runs.
 */
public final class LaunchAction implements Function0 {
    public final gs.I_2 augment;
    public final Function0 transform;

    public LaunchAction(gs.I_2 augment, Function0 transform) {
        this.augment = augment;
        this.transform = transform;
    }

    @Override
    public Object invoke() {
        LoginDialogs.SuspendClickAction c = new LoginDialogs.SuspendClickAction(transform, null);
        gs.h_2.b(augment, null, null, c, 3);
        return Unit.INSTANCE;
    }
}
