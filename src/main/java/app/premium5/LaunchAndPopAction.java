package app.premium5;

import gs.I_2;
import gs.h_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import premium.enrollment.PremiumInfoState;

import W2.m;

/**
 * Back action: fires the back tag asynchronously, then pops the navigator without waiting for the
 * tag.
 */
public final class LaunchAndPopAction implements Function0 {
    public final I_2 scope;
    public final m navigator;
    public final PremiumInfoState state;

    public LaunchAndPopAction(I_2 scope, m navigator, PremiumInfoState state) {
        this.scope = scope;
        this.navigator = navigator;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        BackTagInvoker backTagInvoker = new BackTagInvoker(this.state, null);
        h_2.b(this.scope, null, null, backTagInvoker, 3);
        // Runs right after the launch, so the pop never depends on the tag having completed.
        this.navigator.w();
        return Unit.INSTANCE;
    }
}
