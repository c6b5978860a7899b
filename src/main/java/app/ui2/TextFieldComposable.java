/*
 * Replays AddressComposables.AddressTextField with a stored label, two callbacks, an enabled flag
 * and the caller's changed flags.
 */
package app.ui2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextFieldComposable implements Function2 {

    public final String label;
    public final Function0 onValueChange;
    public final Function0 onClick;
    public final boolean enabled;

    public final int flags;


    public TextFieldComposable(String label, Function0 onValueChange, Function0 onClick, boolean enabled, int flags) {
        this.label = label;
        this.onValueChange = onValueChange;
        this.onClick = onClick;
        this.enabled = enabled;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // flags | 1 keeps every caller bit and forces the low one, so flags = 2 becomes 3 while
        // flags = 3 stays 3.
        int i = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        // onValueChange is a Function0, so it passes no text; it goes second, before onClick.
        AddressComposables.AddressTextField(label, onValueChange, onClick, enabled, composer, i);
        return Unit.INSTANCE;
    }
}
