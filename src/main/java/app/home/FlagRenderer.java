/*
 * Replays a ShowAlertDialog call for a home view model and a visibility flag each time it is
 * invoked with a Composer.
 */
package app.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.account3.HomeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FlagRenderer implements Function2 {

    public final HomeViewModel homeViewModel;

    public final boolean isVisible;

    public final int changed;

    public FlagRenderer(HomeViewModel homeViewModel, boolean isVisible, int changed) {
        this.homeViewModel = homeViewModel;
        this.isVisible = isVisible;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The stored mask gets its lowest bit set first, so 0 becomes 1 and 2 becomes 3, before
        // updateChangedFlags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        HomeTabPagesKt.ShowAlertDialog(this.homeViewModel, this.isVisible, (Composer) obj, flags);
        return Unit.INSTANCE;
    }
}
