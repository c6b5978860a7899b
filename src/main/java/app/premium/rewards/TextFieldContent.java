/*
 * Stores the arguments of RewardsScreenKt.RewardsAmountRow and replays that call with the Composer
 * given to invoke. The stored int flags is sent as the first, ordinary argument. flags2, with its
 * low bit set and converted by updateChangedFlags, goes in the slot after the Composer, and extra
 * is passed last.
 */
package app.premium.rewards;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextFieldContent implements Function2 {
    public final int flags;
    public final String label;
    public final String value;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean readOnly;
    public final long timeout;
    public final int flags2;
    public final int extra;

    public TextFieldContent(int flags, String label, String value, Modifier modifier, boolean enabled, boolean readOnly, long timeout, int flags2, int extra) {
        this.flags = flags;
        this.label = label;
        this.value = value;
        this.modifier = modifier;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.timeout = timeout;
        this.flags2 = flags2;
        this.extra = extra;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int i = this.flags;
        int i2 = this.flags2;
        // Only flags2 is converted, so flags2 of 2 becomes updateChangedFlags(3), while flags and
        // extra pass through as stored.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i2 | 1);
        RewardsScreenKt.RewardsAmountRow(i, this.label, this.value, this.modifier, this.enabled, this.readOnly, this.timeout, composer, iUpdateChangedFlags, this.extra);
        return Unit.INSTANCE;
    }
}
