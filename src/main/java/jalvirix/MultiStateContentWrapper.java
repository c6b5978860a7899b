/*
 * Restart lambda for SelriRelScreens.ShowLocationDialogs. It keeps the nav controller, three
 * separate MutableState holders, the home state, the event and the caller's flags, and invoke
 * calls the composable again with them in that same order plus the Composer it receives.
 */
package jalvirix;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;
import selrirel.form.SelriRelHomeEvent;
import selrirel.form.SelriRelHomeState;
import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MultiStateContentWrapper implements Function2 {

    public final NavHostController navController;

    /**
     * The three MutableState fields are passed by position, so swapping constructor arguments
     * silently swaps what the composable receives in each slot.
     */
    public final MutableState firstState;

    public final MutableState secondState;

    public final MutableState thirdState;

    public final SelriRelHomeState state;

    public final SelriRelHomeEvent event;

    public final int changed;

    public MultiStateContentWrapper(NavHostController navController, MutableState firstState, MutableState secondState, MutableState thirdState, SelriRelHomeState state, SelriRelHomeEvent event, int changed) {
        this.navController = navController;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.state = state;
        this.event = event;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ((Number) changedArg).intValue();
        // A captured changed of 2 is sent on as 3 after the OR with 1.
        SelriRelScreens.ShowLocationDialogs(this.navController, this.firstState, this.secondState, this.thirdState, this.state, this.event, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
