/*
 * Restart lambda for LocationContentKt.LocationContent. It holds the nav controller, the content
 * slot, the home state, the event and the caller's flags, and invoke replays that call with the
 * Composer that Compose passes in.
 */
package jalvirix;

import androidx.compose.runtime.RecomposeScopeImplKt;
import alternatelocationhomeui.LocationContentKt;
import selrirel.form.SelriRelHomeEvent;
import selrirel.form.SelriRelHomeState;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ContentWrapper implements Function2 {

    public final NavHostController navController;

    /**
     * Three-argument composable slot forwarded to LocationContent as is. This class never calls it
     * itself.
     */
    public final Function3 content;

    public final SelriRelHomeState state;

    public final SelriRelHomeEvent event;

    public final int changed;

    public ContentWrapper(NavHostController navController, Function3 content, SelriRelHomeState state, SelriRelHomeEvent event, int changed) {
        this.navController = navController;
        this.content = content;
        this.state = state;
        this.event = event;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ((Number) changedArg).intValue();
        // changed | 1 sets the lowest bit, so flags of 0 become 1 and flags of 4 become 5.
        LocationContentKt.LocationContent(this.navController, this.content, this.state, this.event, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
