/*
 * Replays AddressEntryScreens.DateLabel for a single title string, with the Composer taken from
 * the first argument.
 */
package app.ship.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitleContent implements Function2 {
    public final String title;

    public TitleContent(String title, int value) {
        this.title = title;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Flags are the constant 1, the force bit, rather than a stored mask.
        AddressEntryScreens.INSTANCE.DateLabel(title, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
