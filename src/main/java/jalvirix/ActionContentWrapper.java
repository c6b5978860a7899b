/*
 * Re-runs SelriRelScreens.LocationScaffold when Compose restarts this scope. The constructor
 * captures the nav controller, home state, event and caller's changed flags, and invoke passes
 * them back together with the Composer it receives.
 */
package jalvirix;

import androidx.compose.runtime.RecomposeScopeImplKt;
import selrirel.form.SelriRelHomeEvent;
import selrirel.form.SelriRelHomeState;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionContentWrapper implements Function2 {

    public final NavHostController navController;

    public final SelriRelHomeState state;

    public final SelriRelHomeEvent event;

    /**
     * Caller's changed bitmask. invoke ORs in 1, so a captured 6 (0b110) is sent on as 7 (0b111)
     * before updateChangedFlags.
     */
    public final int changed;

    public ActionContentWrapper(int changed, NavHostController navController, SelriRelHomeEvent event, SelriRelHomeState state) {
        this.navController = navController;
        this.state = state;
        this.event = event;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ((Number) changedArg).intValue();
        SelriRelScreens.LocationScaffold(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.navController, (Composer) composer, this.event, this.state);
        return Unit.INSTANCE;
    }
}
