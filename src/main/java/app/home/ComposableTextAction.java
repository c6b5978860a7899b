/*
 * Passes eight captured row values (several strings, a painter, a click callback and an enabled
 * flag) to MenuStateComposablesKt.MenuItemRow whenever Compose invokes it with a Composer,
 * together with two int masks.
 */
package app.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableTextAction implements Function2 {
    public final String title;
    public final Painter icon;
    public final Function0 onClick;
    public final String subtitle;
    public final String hint;
    public final String label;
    public final String value;
    public final boolean enabled;
    /**
     * First mask; invoke sets its lowest bit and passes it through updateChangedFlags.
     */
    public final int flags;
    /**
     * Second mask, handed to MenuItemRow as its last argument without any change.
     */
    public final int changed;

    public ComposableTextAction(String title, Painter icon, Function0 onClick, String subtitle, String hint, String label, String value, boolean enabled, int flags, int changed) {
        this.title = title;
        this.icon = icon;
        this.onClick = onClick;
        this.subtitle = subtitle;
        this.hint = hint;
        this.label = label;
        this.value = value;
        this.enabled = enabled;
        this.flags = flags;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        ((Integer) rawChanged).getClass();
        // For example flags 6 becomes 6 | 1 = 7; changed is not combined into this value.
        int changedFlags = this.flags | 1;
        MenuStateComposablesKt.MenuItemRow(this.title, this.icon, this.onClick, this.subtitle, this.hint, this.label, this.value, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags), this.changed);
        return Unit.INSTANCE;
    }
}
