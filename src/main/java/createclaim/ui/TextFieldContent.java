/*
 * Keeps the arguments of AddressComposables.showDigitsField, namely a label, a value, a hint, a
 * value-change callback, a zero-argument action, a Modifier and an enabled flag, and calls it with
 * them once invoked with a Composer.
 */
package createclaim.ui;

import fe.AddressComposables;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldContent implements Function2 {
    public final String label;
    /**
     * Fixed at construction, so passing a new value needs a new instance.
     */
    public final String value;
    public final String hint;
    public final Function1 onValueChange;
    public final Function0 onAction;
    public final Modifier modifier;
    public final boolean enabled;

    public TextFieldContent(String label, String value, String hint, Function1 onValueChange, Function0 onAction, Modifier modifier, boolean enabled, int changed) {
        this.label = label;
        this.value = value;
        this.hint = hint;
        this.onValueChange = onValueChange;
        this.onAction = onAction;
        this.modifier = modifier;
        this.enabled = enabled;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        // The three strings go in label, value, hint order; because all three are Strings, mixing
        // them up would not be caught by type checks.
        AddressComposables.showDigitsField(label, value, hint, onValueChange, onAction, modifier, enabled, composer, flags);
        return Unit.INSTANCE;
    }
}
