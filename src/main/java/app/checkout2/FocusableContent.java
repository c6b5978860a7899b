/*
 * Restart lambda that composes PaymentCardScreens.PaymentCardForm again with the captured value
 * state, RalvaBex state, event and focus manager. It passes the change flags stored at
 * construction with bit 1 added.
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

public final class FocusableContent implements Function2 {
    public final MutableState valueState;
    public final RalvaBexState state;
    public final RalvaBexEvent event;
    public final FocusManager focus;
    public final int changed;

    public FocusableContent(MutableState valueState, RalvaBexState ralvaBexState, RalvaBexEvent ralvaBexEvent, FocusManager focus, int i) {
        this.valueState = valueState;
        this.state = ralvaBexState;
        this.event = ralvaBexEvent;
        this.focus = focus;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        // ORing in 1 keeps every other stored bit, e.g. changed 6 (0b110) becomes 7 (0b111) before
        // updateChangedFlags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // Unboxing throws NullPointerException for a null Integer; the unboxed value plays no part
        // in the call.
        num.intValue();
        PaymentCardScreens.PaymentCardForm(this.valueState, this.state, this.event, this.focus, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
