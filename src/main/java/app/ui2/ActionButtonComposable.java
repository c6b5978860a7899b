/*
 * A restart-style Function2 that redraws the address prompt body. Both actions, the label text,
 * the two flags and the int value are captured once at construction. Each call forwards them
 * unchanged in the same order, along with the Composer it receives.
 */
package app.ui2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionButtonComposable implements Function2 {
    public final Function0 action;
    public final String text;
    public final Function0 secondAction;
    public final boolean firstFlag;
    public final boolean secondFlag;
    /**
     * This is forwarded as the prompt body's int argument and is kept separate from the changed
     * flags.
     */
    public final int value;
    public final int changed;

    public ActionButtonComposable(Function0 function0, String str, Function0 function02, boolean z, boolean z2, int i, int i2) {
        this.action = function0;
        this.text = str;
        this.secondAction = function02;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.value = i;
        this.changed = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // The stored changed flags get bit 0 set before adjustment. For example, a stored 6
        // becomes 6 | 1 = 7, which marks the call as forced while keeping the other bits.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The argument order must match the body's signature: action, text, second action, both
        // flags, value, then Composer and flags.
        AddressPromptScreen.AddressPromptBody(this.action, this.text, this.secondAction, this.firstFlag, this.secondFlag, this.value, (Composer) obj, flags);
        return Unit.INSTANCE;
    }
}
