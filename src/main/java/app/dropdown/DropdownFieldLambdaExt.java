/*
 * Captures the nine arguments of a NotificationTextFieldKt.CountrySelector call and replays them
 * each time it is invoked with a Composer, so the call can be repeated without its first caller.
 * Values are stored in constructor order and passed on in that same order.
 */
package app.dropdown;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import android.content.Context;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DropdownFieldLambdaExt implements Function2 {
    public final boolean flow;
    public final float $elevation;
    public final Context $t;
    public final boolean $readOnly;
    public final MutableState label;
    public final boolean $visible;
    public final Function0 $onTap;
    public final int $$changed;
    public final int $$changed1;

    public DropdownFieldLambdaExt(boolean flow, float elevation, Context t, boolean readOnly, MutableState label, boolean visible,
            Function0 onTap, int changed, int changed1) {
        this.flow = flow;
        this.$elevation = elevation;
        this.$t = t;
        this.$readOnly = readOnly;
        this.label = label;
        this.$visible = visible;
        this.$onTap = onTap;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        ((Number) rawChanged).intValue();
        // Two flag words go out: $$changed gets its low bit forced and passes through
        // updateChangedFlags, while $$changed1 is forwarded exactly as captured. The int given to
        // invoke plays no part.
        NotificationTextFieldKt.CountrySelector(this.flow, this.$elevation, this.$t, this.$readOnly, this.label, this.$visible, this.$onTap, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$changed1);
        return Unit.INSTANCE;
    }
}
