/*
 * Captures every constructor argument of a ThemedScaffoldHelper.showThemedScaffold call and
 * replays it with the Composer that Compose supplies. The modifier, the three Function2 slots, the
 * int flags, the two long values, the WindowInsets and the ComposableLambda go through in the
 * order received.
 */
package app.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LayoutSlotLambda implements Function2 {
    public final long color1;
    public final long color2;
    public final androidx.compose.foundation.layout.WindowInsets padding;
    public final androidx.compose.runtime.internal.ComposableLambda shape;
    public final int flags;
    public final Modifier modifier;
    public final int changedFlags;
    public final int defaultFlags;
    public final Function2 slot1;
    public final Function2 slot2;
    public final Function2 slot3;

    /**
     * The int i becomes flags and is forwarded as an ordinary argument. It is separate from
     * changedFlags and defaultFlags, which are the last two constructor ints and drive Compose's
     * bookkeeping.
     */
    public LayoutSlotLambda(Modifier modifier, Function2 function2, Function2 function22, Function2 function23, int i, long j, long j2, androidx.compose.foundation.layout.WindowInsets padding, androidx.compose.runtime.internal.ComposableLambda composableLambda, int i2, int i3) {
        this.modifier = modifier;
        this.slot1 = function2;
        this.slot2 = function22;
        this.slot3 = function23;
        this.flags = i;
        this.color1 = j;
        this.color2 = j2;
        this.padding = padding;
        this.shape = composableLambda;
        this.changedFlags = i2;
        this.defaultFlags = i3;
    }

    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // changedFlags gains its lowest bit before updateChangedFlags, while defaultFlags passes
        // through unchanged. Keep these two last so they line up with showThemedScaffold's
        // trailing parameters.
        ThemedScaffoldHelper.showThemedScaffold(this.modifier, this.slot1, this.slot2, this.slot3, this.flags, this.color1, this.color2, this.padding, this.shape, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
