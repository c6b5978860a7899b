/*
 * Captures a text, a label, an enabled flag and a value-change callback, and on invoke draws
 * SnackBarScreens.CheckRow with them and the Composer passed first. The second argument is
 * ignored.
 */
package app.shipping;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldRenderer implements Function2 {
    public final String text;
    public final String label;
    public final boolean enabled;
    public final Function1 onValueChange;

    public TextFieldRenderer(String text, String label, boolean enabled, Function1 onValueChange, int unused) {
        this.text = text;
        this.label = label;
        this.enabled = enabled;
        this.onValueChange = onValueChange;
    }

    @Override
    public Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        // No changed value is stored, so the flags always come from the constant 1.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        SnackBarScreens.CheckRow(this.text, this.label, this.enabled, this.onValueChange, composer, flags);
        return Unit.INSTANCE;
    }
}
