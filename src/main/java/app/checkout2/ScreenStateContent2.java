package app.checkout2;

import F0.U0_2;

import app.ralvabex.RalvaBexState;
import app.ralvabex.RalvaBexEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Recomposes the premium checkout scaffold around the captured content slot.
 */
public final class ScreenStateContent2 implements Function2 {
    public final RalvaBexState state;
    public final RalvaBexEvent event;
    public final W2.m navController;
    public final Function3 content;
    public final int changed;

    public ScreenStateContent2(RalvaBexState ralvaBexState, RalvaBexEvent ralvaBexEvent, W2.m navController, Function3 function3, int i) {
        this.state = ralvaBexState;
        this.event = ralvaBexEvent;
        this.navController = navController;
        this.content = function3;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.a_2 composer = (androidx.compose.runtime.a_2) obj;
        Integer num = (Integer) obj2;
        // OR-ing with 1 forces recomposition; the null check below rejects a missing Integer
        // argument.
        int updateChangedFlags = U0_2.a(this.changed | 1);
        num.getClass();
        PaymentCardScreens.RalvaBexScaffold(this.state, this.event, this.navController, this.content, composer, updateChangedFlags);
        return Unit.a;
    }
}
