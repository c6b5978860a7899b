/*
 * Compose content callback that re-runs the locale refresh composable for the stored globalization
 * event.
 */
package app.addressbook2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.globalization.GlobalizationEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StateContentLambda implements Function2 {
    public final GlobalizationEvent state;
    public final int changedFlags;

    public StateContentLambda(GlobalizationEvent state, int changedFlags) {
        this.state = state;
        this.changedFlags = changedFlags;
    }

    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).getClass();
        // OR-ing the stored changedFlags with 1 sets the lowest bit before updateChangedFlags
        // runs; for example, 4 becomes 5 and 5 stays 5.
        AddressBookScreenKt2.RefreshLocaleConfig(
                this.state,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
