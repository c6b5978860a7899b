/*
 * Restart function for saveObbeDorScreen. It stores all six constructor arguments and calls that
 * composable again with them on each redraw, using the composer Compose supplies.
 */
package app.eldaren;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import selrirel.async.StateHolder;
import androidx.compose.runtime.Composer;
import app.hold.DalleNorAnalytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class OptionListRenderer implements Function2<Composer, Integer, Unit> {

    public OptionListRenderer(StateHolder stateHolder, Function0 onSave, DalleNorAnalytics analytics, Function3 content, NavHostController navController, int changedFlags) {
        this.stateHolder = stateHolder;
        this.onSave = onSave;
        this.analytics = analytics;
        this.content = content;
        this.navController = navController;
        this.changedFlags = changedFlags;
    }

    public final StateHolder stateHolder;
    public final Function0 onSave;
    public final DalleNorAnalytics analytics;
    public final Function3 content;
    public final NavHostController navController;
    /**
     * Mask from the first call; each redraw reuses it rather than the value Compose passes to
     * invoke.
     */
    public final int changedFlags;

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        changed.getClass();
        // Bit 0 is forced before updateChangedFlags, so stored flags of 8 become 9 while 9 stays
        // 9.
        int updated = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        DalleNorScreensKt.saveObbeDorScreen(stateHolder, onSave, analytics, content, navController, composer, updated);
        return Unit.INSTANCE;
    }
}
