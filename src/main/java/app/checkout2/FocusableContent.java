package app.checkout2;

import F0.U0_2;
import F0.u0_2;

import app.ralvabex.RalvaBexState;
import app.ralvabex.RalvaBexEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposes the payment card form with the captured value holder, state, event and focus object.
 */
public final class FocusableContent implements Function2 {
    public final u0_2 valueState;
    public final RalvaBexState state;
    public final RalvaBexEvent event;
    public final androidx.compose.ui.focus.o_2 focus;
    public final int changed;

    public FocusableContent(u0_2 valueState, RalvaBexState ralvaBexState, RalvaBexEvent ralvaBexEvent, androidx.compose.ui.focus.o_2 focus, int i) {
        this.valueState = valueState;
        this.state = ralvaBexState;
        this.event = ralvaBexEvent;
        this.focus = focus;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.a_2 composer = (androidx.compose.runtime.a_2) obj;
        Integer num = (Integer) obj2;
        // OR-ing with 1 forces this recompose; the unboxing below throws on a null Integer.
        int updateChangedFlags = U0_2.a(this.changed | 1);
        num.intValue();
        PaymentCardScreens.PaymentCardForm(this.valueState, this.state, this.event, this.focus, composer, updateChangedFlags);
        return Unit.a;
    }
}
