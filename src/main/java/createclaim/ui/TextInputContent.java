/*
 * Draws the extension field by passing the captured text, change callback and modifier to
 * AddressComposablesKt.ExtensionField, along with the Composer given to invoke.
 */
package createclaim.ui;

import androidx.compose.runtime.Composer;
import createclaim.AddressComposablesKt;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextInputContent implements Function2 {
    public final String text;
    public final Modifier modifier;
    public final Function1 onChange;
    public final int changedFlags;

    public TextInputContent(String str, Function1 function1, Modifier modifier, int i) {
        this.text = str;
        this.onChange = function1;
        this.modifier = modifier;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The captured flags get their lowest bit set before updateChangedFlags, so 0 becomes 1. A
        // fixed 0 follows them in the ExtensionField call.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        AddressComposablesKt.ExtensionField(this.text, onChange, modifier, composer, iUpdateChangedFlags, 0);
        return Unit.INSTANCE;
    }
}
