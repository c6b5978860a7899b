/*
 * Restart function for handleSaveReschedule. It stores all six constructor arguments and replays
 * them into that composable whenever Compose redraws this scope. The composer comes from the
 * caller.
 */
package app.eldaren;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.Composer;
import app.checkout3.ResourceState;
import app.hold.DalleNorAnalytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class FooterRenderer implements Function2<Composer, Integer, Unit> {

    public FooterRenderer(ResourceState resourceState, Function0 onSave, DalleNorAnalytics analytics, Function3 content, NavHostController navController, int changedFlags) {
        this.resourceState = resourceState;
        this.onSave = onSave;
        this.analytics = analytics;
        this.content = content;
        this.navController = navController;
        this.changedFlags = changedFlags;
    }

    public final ResourceState resourceState;
    public final Function0 onSave;
    public final DalleNorAnalytics analytics;
    public final Function3 content;
    public final NavHostController navController;
    /**
     * Mask from the first composition; every redraw reuses it rather than the value handed to
     * invoke.
     */
    public final int changedFlags;

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        changed.getClass();
        // Bit 0 is forced on before updateChangedFlags adjusts the mask, so a stored value of 4
        // becomes 5 and a stored 5 stays 5.
        int updated = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        DalleNorScreensKt.handleSaveReschedule(resourceState, onSave, analytics, content, navController, composer, updated);
        return Unit.INSTANCE;
    }
}
