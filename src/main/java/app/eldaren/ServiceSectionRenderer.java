/*
 * Restart function for handleSelriRelDetails. It keeps all five constructor arguments and replays
 * them into that composable when Compose redraws the scope.
 */
package app.eldaren;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import selrirel.async.StateHolder;
import androidx.compose.runtime.Composer;
import app.core.RedirectCheckoutState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ServiceSectionRenderer implements Function2<Composer, Integer, Unit> {

    public ServiceSectionRenderer(NavHostController navController, Function3 content, RedirectCheckoutState state, StateHolder stateHolder, int changedFlags) {
        this.navController = navController;
        this.content = content;
        this.state = state;
        this.stateHolder = stateHolder;
        this.changedFlags = changedFlags;
    }

    public final NavHostController navController;
    public final Function3 content;
    public final RedirectCheckoutState state;
    public final StateHolder stateHolder;
    /**
     * Mask from the first composition, fixed for the life of this object and reused on every
     * redraw.
     */
    public final int changedFlags;

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        // Unboxing throws NullPointerException if the incoming mask is null; otherwise its value
        // is discarded.
        changed.intValue();
        // Bit 0 is forced on, so stored flags of 0 become 1 before updateChangedFlags adjusts
        // them.
        int updated = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        DalleNorScreensKt.handleSelriRelDetails(navController, content, state, stateHolder, composer, updated);
        return Unit.INSTANCE;
    }
}
