/*
 * Re-renders DeliveryScreens.AddressCard with three callbacks, a label, an enabled flag and a
 * ButtonStyle captured at construction. When invoked with a composer, it discards the integer
 * argument and reuses the stored changed value.
 */
package app.home;

import app.moremenu.actions.ButtonStyle;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonContent implements Function2 {
    public final boolean $enabled;
    public final String $label;
    public final ButtonStyle $style;
    public final int $$changed;
    public final Function0 f$0;
    public final Function0 f$1;
    public final Function0 f$2;

    /**
     * Arguments are stored in the order AddressCard expects them: callback, label, enabled flag,
     * callback, style, callback, then the changed value.
     */
    public ButtonContent(Function0 function0, String str, boolean z, Function0 function02, ButtonStyle buttonStyle, Function0 function03, int i) {
        this.f$0 = function0;
        this.$label = str;
        this.$enabled = z;
        this.f$1 = function02;
        this.$style = buttonStyle;
        this.f$2 = function03;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is set in the stored changed value before updateChangedFlags rewrites it for this
        // call.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        String str = this.$label;
        DeliveryScreens.AddressCard(this.f$0, str, this.$enabled, this.f$1, this.$style, this.f$2, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
