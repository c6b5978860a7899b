/*
 * Restart function for handleRescheduleResponse. It captures all eight constructor arguments,
 * including two separate flag words, and replays them each time Compose redraws the scope.
 */
package app.eldaren;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import selrirel.async.StateHolder;
import androidx.compose.runtime.Composer;
import app.core.RedirectCheckoutEvent;
import app.hold.DalleNorAnalytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ProfileCardRenderer implements Function2<Composer, Integer, Unit> {

    public ProfileCardRenderer(StateHolder stateHolder, RedirectCheckoutEvent redirectCheckoutEvent, boolean enabled, DalleNorAnalytics analytics, Function3 content, NavHostController navController, int changedFlags, int defaultFlags) {
        this.stateHolder = stateHolder;
        this.redirectCheckoutEvent = redirectCheckoutEvent;
        this.enabled = enabled;
        this.analytics = analytics;
        this.content = content;
        this.navController = navController;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    public final StateHolder stateHolder;
    public final RedirectCheckoutEvent redirectCheckoutEvent;
    public final boolean enabled;
    public final DalleNorAnalytics analytics;
    public final Function3 content;
    public final NavHostController navController;
    /**
     * Changed mask from the first call; of the two flag words, only this one is altered before
     * forwarding.
     */
    public final int changedFlags;
    /**
     * Second mask, passed last to handleRescheduleResponse exactly as stored.
     */
    public final int defaultFlags;

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        changed.getClass();
        // Only changedFlags gets bit 0 forced, for example 16 becomes 17, while defaultFlags goes
        // through untouched.
        int updated = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        DalleNorScreensKt.handleRescheduleResponse(stateHolder, redirectCheckoutEvent, enabled, analytics, content, navController, composer, updated, defaultFlags);
        return Unit.INSTANCE;
    }
}
