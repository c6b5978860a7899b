/*
 * Restart lambda that composes PaymentCardScreens.RalvaBexTextField again with the captured state,
 * text and enabled flag.
 */
package app.checkout2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ralvabex.RalvaBexState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextFieldContent implements Function2 {
    public final RalvaBexState state;
    public final String text;
    public final boolean enabled;
    public final int changed;

    public TextFieldContent(RalvaBexState ralvaBexState, String str, boolean z, int i) {
        this.state = ralvaBexState;
        this.text = str;
        this.enabled = z;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        // Bit 1 is added to the stored flags, so 4 becomes 5. The unboxing on the next line throws
        // on a null Integer but does not affect the call.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        num.intValue();
        PaymentCardScreens.RalvaBexTextField(this.state, this.text, this.enabled, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
