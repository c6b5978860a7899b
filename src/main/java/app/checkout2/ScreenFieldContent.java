package app.checkout2;

import F0.U0_2;
import F0.u0_2;

import app.ralvabex.RalvaBexState;
import app.ralvabex.RalvaBexEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposes one premium checkout field with the captured text and value holder.
 */
public final class ScreenFieldContent implements Function2 {
    public final RalvaBexState state;
    public final RalvaBexEvent event;
    public final String text;
    public final u0_2 valueState;
    public final W2.m navController;
    public final int changed;

    public ScreenFieldContent(RalvaBexState ralvaBexState, RalvaBexEvent ralvaBexEvent, String str, u0_2 valueState, W2.m navController, int i) {
        this.state = ralvaBexState;
        this.event = ralvaBexEvent;
        this.text = str;
        this.valueState = valueState;
        this.navController = navController;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.a_2 composer = (androidx.compose.runtime.a_2) obj;
        Integer num = (Integer) obj2;
        // Bit 0 forces recomposition; the unboxing below throws if the Integer argument is null.
        int updateChangedFlags = U0_2.a(this.changed | 1);
        num.intValue();
        PaymentCardScreens.RalvaBexField(this.state, this.event, this.text, this.valueState, this.navController, composer, updateChangedFlags);
        return Unit.a;
    }
}
