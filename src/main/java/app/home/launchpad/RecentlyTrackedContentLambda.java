/*
 * Redraws one recently tracked item from a captured RecentlyTracked value and a no-argument
 * action, with flags from updateChangedFlags(1).
 */
package app.home.launchpad;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.tracking.home.model.RecentlyTracked;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RecentlyTrackedContentLambda implements Function2 {
    public final RecentlyTracked recentlyTracked;
    public final Function0 action;

    public RecentlyTrackedContentLambda(RecentlyTracked recentlyTracked, Function0 action, int changed) {
        this.recentlyTracked = recentlyTracked;
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be a non-null Integer, or the cast or getClass on the next line
        // throws; its value is never read.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int updated = RecomposeScopeImplKt.updateChangedFlags(1);
        RecentlyTrackedKt.RecentTrackedItem(this.recentlyTracked, this.action, composer, updated);
        return Unit.INSTANCE;
    }
}
