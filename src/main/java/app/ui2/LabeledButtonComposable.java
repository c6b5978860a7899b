/*
 * Redraws the full address prompt with a captured label, two actions, two flags and an int. It
 * forwards the Composer, the changed flags with bit 0 set, and a separate defaults mask.
 */
package app.ui2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LabeledButtonComposable implements Function2 {
    public final String text;
    public final Function0 action;
    public final Function0 secondAction;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final int value;
    public final int changed;
    /**
     * This mask is passed through untouched and is not ORed with the force bit like changed is. It
     * tells the prompt which parameters use their default values.
     */
    public final int defaults;

    public LabeledButtonComposable(String str, Function0 function0, Function0 function02, boolean z, boolean z2, int i, int i2, int i3) {
        this.text = str;
        this.action = function0;
        this.secondAction = function02;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.value = i;
        this.changed = i2;
        this.defaults = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // Only the changed flags are adjusted. A stored changed of 0 becomes 1, while defaults
        // keeps its stored value.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        AddressPromptScreen.AddressPrompt(this.text, this.action, this.secondAction, this.firstFlag, this.secondFlag, this.value, (Composer) obj, flags, this.defaults);
        return Unit.INSTANCE;
    }
}
