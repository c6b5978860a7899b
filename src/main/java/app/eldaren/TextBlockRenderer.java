/*
 * Restart function for handleDalleNorSubmit. It holds all six constructor arguments, fixed at
 * construction, and replays them on each redraw with the composer Compose supplies.
 */
package app.eldaren;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.Composer;
import app.dallenor.home.DalleNorHomeState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TextBlockRenderer implements Function2<Composer, Integer, Unit> {

    public TextBlockRenderer(Function3 content, String primaryText, String secondaryText, DalleNorHomeState state, NavHostController navController, int changedFlags) {
        this.content = content;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.state = state;
        this.navController = navController;
        this.changedFlags = changedFlags;
    }

    public final Function3 content;
    public final String primaryText;
    public final String secondaryText;
    public final DalleNorHomeState state;
    public final NavHostController navController;
    /**
     * Mask from the first call; it is reused on every redraw instead of the value passed to
     * invoke.
     */
    public final int changedFlags;

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        // Unboxing throws NullPointerException on a null mask; the value itself is dropped.
        changed.intValue();
        // Bit 0 is forced on, so a stored 10 becomes 11 and an odd value stays unchanged.
        int updated = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        DalleNorScreensKt.handleDalleNorSubmit(content, primaryText, secondaryText, state, navController, composer, updated);
        return Unit.INSTANCE;
    }
}
