/*
 * Redraws PackageOptionsKt.PackageMenu for a stored options state, using the Composer passed
 * first.
 */
package app.shipping;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import app.additionaloptions.AdditionalOptionsUserState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateRenderer implements Function2 {
    public final AdditionalOptionsUserState state;
    public final int changedFlags;

    public StateRenderer(AdditionalOptionsUserState state, int changedFlags) {
        this.state = state;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // The flags are the stored changed value with its lowest bit forced on (for example, 2
        // becomes 3), passed through updateChangedFlags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        PackageOptionsKt.PackageMenu(this.state, composer, flags);
        return Unit.INSTANCE;
    }
}
