package app.checkout2;

import F0.U0_2;
import F0.u0_2;

import app.ralvabex.RalvaBexState;
import app.ralvabex.RalvaBexEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The int constructor argument is dropped, and the fields recompose with flags built from 1 only.
 */
public final class FocusableFormContent implements Function2 {
    public final u0_2 valueState;
    public final RalvaBexState state;
    public final RalvaBexEvent event;
    public final androidx.compose.ui.focus.o_2 focus;

    public FocusableFormContent(u0_2 valueState, RalvaBexState ralvaBexState, RalvaBexEvent ralvaBexEvent, androidx.compose.ui.focus.o_2 focus, int i) {
        this.valueState = valueState;
        this.state = ralvaBexState;
        this.event = ralvaBexEvent;
        this.focus = focus;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Integer num = (Integer) obj2;
        androidx.compose.runtime.a_2 composer = (androidx.compose.runtime.a_2) obj;
        int updateChangedFlags = U0_2.a(1);
        // Throws if the Integer argument is null.
        num.getClass();
        PaymentCardScreens.PaymentCardFields(this.valueState, this.state, this.event, this.focus, composer, updateChangedFlags);
        return Unit.a;
    }
}
