/*
 * Restart lambda that composes PaymentCardScreens.RalvaBexLabel again for the captured state and
 * text.
 */
package app.checkout2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ralvabex.RalvaBexState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextLabelContent implements Function2 {
    public final String text;
    public final RalvaBexState state;

    public TextLabelContent(int i, RalvaBexState ralvaBexState, String str) {
        this.text = str;
        this.state = ralvaBexState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Integer num = (Integer) obj2;
        Composer composer = (Composer) obj;
        // The flags are derived from the constant 1, so the constructor's int argument never
        // reaches the label.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        num.getClass();
        PaymentCardScreens.RalvaBexLabel(updateChangedFlags, composer, this.state, this.text);
        return Unit.INSTANCE;
    }
}
