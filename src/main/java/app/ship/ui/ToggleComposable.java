/*
 * Re-runs EntryFieldScreenKt.PackageCard with a captured Modifier, card item, enabled flag and
 * click callback. The changed mask always comes from the fixed constant 7.
 */
package app.ship.ui;

import androidx.compose.ui.Modifier;

import app.shipping2.CardItem;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToggleComposable implements kotlin.jvm.functions.Function2 {

    public final Modifier modifier;
    public final CardItem item;
    public final boolean enabled;
    public final Function1 onClick;

    /**
     * The trailing int is not stored. The other four values are forwarded in constructor order.
     */
    public ToggleComposable(Modifier modifier, CardItem item, boolean enabled, Function1 onClick, int i) {
        this.modifier = modifier;
        this.item = item;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object _0, Object _1) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) _0;
        ((Number) _1).intValue();

        // The mask is fixed, so every invocation passes the same flags whatever the caller's mask
        // was.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(7);
        // The onClick callback is handed to PackageCard unchanged and is never invoked here.
        EntryFieldScreenKt.PackageCard(this.modifier, this.item, this.enabled, this.onClick, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
