/*
 * Restart function for handleDalleNorOptions. It keeps all seven constructor arguments and replays
 * them unchanged, apart from the flag adjustment, whenever Compose redraws the scope.
 */
package app.eldaren;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.Composer;
import app.dallenor.home.DalleNorHomeEvent;
import app.dallenor.home.DalleNorHomeState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class LinkRenderer implements Function2<Composer, Integer, Unit> {

    public LinkRenderer(Function3 content, DalleNorHomeState state, DalleNorHomeEvent event, String primaryText, String secondaryText, NavHostController navController, int changedFlags) {
        this.content = content;
        this.state = state;
        this.event = event;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.navController = navController;
        this.changedFlags = changedFlags;
    }

    public final Function3 content;
    public final DalleNorHomeState state;
    public final DalleNorHomeEvent event;
    public final String primaryText;
    public final String secondaryText;
    public final NavHostController navController;
    /**
     * Fixed at construction, so every redraw starts from the same mask.
     */
    public final int changedFlags;

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        // Unboxing the incoming mask throws NullPointerException on null; the number itself is
        // dropped.
        changed.intValue();
        // The stored flags get bit 0 forced on, so 2 becomes 3 while 3 stays 3.
        int updated = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        DalleNorScreensKt.handleDalleNorOptions(content, state, event, primaryText, secondaryText, navController, composer, updated);
        return Unit.INSTANCE;
    }
}
