/*
 * Recomposition lambda for MenuScreensKt.MenuSection. It holds only the navigator and the changed
 * mask.
 */
package app.home;

import androidx.navigation.NavHostController;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NavHostLambda implements Function2 {
    public final NavHostController navigator;
    public final int changedFlags;

    public NavHostLambda(int changedFlags, NavHostController navigator) {
        this.navigator = navigator;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        Composer c = (Composer) composer;
        ((Integer) i).intValue();
        // The saved mask gets bit 0 set before it is normalised, so a stored 0 becomes 1.
        int metadata = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        MenuScreensKt.MenuSection(this.navigator, c, metadata);
        return Unit.INSTANCE;
    }
}
