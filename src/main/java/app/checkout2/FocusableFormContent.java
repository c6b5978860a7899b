/*
 * Restart lambda that composes PaymentCardScreens.PaymentCardFields again with the captured value
 * state, RalvaBex state, event and focus manager.
 */
package app.checkout2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import app.ralvabex.RalvaBexState;
import app.ralvabex.RalvaBexEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FocusableFormContent implements Function2 {
    public final MutableState valueState;
    public final RalvaBexState state;
    public final RalvaBexEvent event;
    public final FocusManager focus;

    public FocusableFormContent(MutableState valueState, RalvaBexState ralvaBexState, RalvaBexEvent ralvaBexEvent, FocusManager focus, int i) {
        this.valueState = valueState;
        this.state = ralvaBexState;
        this.event = ralvaBexEvent;
        this.focus = focus;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Integer num = (Integer) obj2;
        Composer composer = (Composer) obj;
        // The flags are derived from the constant 1 alone, so every invocation passes the same
        // flags whatever int the constructor received.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // Null-checks the Integer argument; its value is not otherwise used.
        num.getClass();
        PaymentCardScreens.PaymentCardFields(this.valueState, this.state, this.event, this.focus, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
