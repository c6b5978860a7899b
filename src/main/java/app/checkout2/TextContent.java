/*
 * Restart lambda that composes PaymentCardScreens.RalvaBexText again for the captured state and
 * text, passing the stored change flags with bit 1 added.
 */
package app.checkout2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ralvabex.RalvaBexState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextContent implements Function2 {
    public final RalvaBexState state;
    public final String text;
    public final int changed;

    public TextContent(int i, RalvaBexState ralvaBexState, String str) {
        this.state = ralvaBexState;
        this.text = str;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        // The flags are taken from the stored value with bit 1 added, e.g. 0 becomes 1. Unlike the
        // label variant, this keeps the caller's bits.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        num.intValue();
        PaymentCardScreens.RalvaBexText(updateChangedFlags, composer, this.state, this.text);
        return Unit.INSTANCE;
    }
}
