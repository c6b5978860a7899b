package jalvirix;

import compose.ComposeUtils;
import compose.MutableState2;
import selrirel.form.SelriRelHomeEvent;
import selrirel.form.SelriRelHomeState;
import androidx.compose.runtime.Composer;
import navigation.NavController2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for ShowLocationDialogs. It captures all three dialog states, the home state, the
 * event and the caller's flags, so a restart shows the same dialogs.
 */
public final class MultiStateContentWrapper implements Function2 {

    public final NavController2 navController;

    public final MutableState2 firstState;

    public final MutableState2 secondState;

    public final MutableState2 thirdState;

    public final SelriRelHomeState state;

    public final SelriRelHomeEvent event;

    public final int changed;

    /**
     * The three MutableState2 values are positional and have to reach ShowLocationDialogs in this
     * same order.
     */
    public MultiStateContentWrapper(NavController2 navController, MutableState2 firstState, MutableState2 secondState, MutableState2 thirdState, SelriRelHomeState state, SelriRelHomeEvent event, int changed) {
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
        // Each restart passes the captured flags with bit 0 set. The incoming argument is read and
        // then not used.
        SelriRelScreens.ShowLocationDialogs(this.navController, this.firstState, this.secondState, this.thirdState, this.state, this.event, (Composer) composer, ComposeUtils.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
