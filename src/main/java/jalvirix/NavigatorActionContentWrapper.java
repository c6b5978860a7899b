/*
 * Replays SelriRelScreens.SelriRelContent when its scope restarts, sending the captured nav
 * controller, event and home state together with the Composer that invoke receives.
 */
package jalvirix;

import androidx.compose.runtime.RecomposeScopeImplKt;
import selrirel.form.SelriRelHomeEvent;
import selrirel.form.SelriRelHomeState;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for SelriRelContent in SelriRelScreens, capturing the
 * navController, the event and the home state.
 */
public final class NavigatorActionContentWrapper implements Function2 {

    public final SelriRelHomeState state;

    public final SelriRelHomeEvent event;

    public final NavHostController navController;

    /**
     * The changed argument is accepted but not stored; only state, event and navController are
     * kept.
     */
    public NavigatorActionContentWrapper(int changed, NavHostController navController, SelriRelHomeEvent event, SelriRelHomeState state) {
        this.state = state;
        this.event = event;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ((Number) changedArg).intValue();
        // The flags are the fixed 1 rather than the caller's value, so every restart sends the
        // same mask.
        SelriRelScreens.SelriRelContent(RecomposeScopeImplKt.updateChangedFlags(1), this.navController, (Composer) composer, this.event, this.state);
        return Unit.INSTANCE;
    }
}
