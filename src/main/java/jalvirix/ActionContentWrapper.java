package jalvirix;

import compose.ComposeUtils;
import selrirel.form.SelriRelHomeEvent;
import selrirel.form.SelriRelHomeState;
import androidx.compose.runtime.Composer;
import navigation.NavController2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for LocationScaffold, capturing the caller's flags, the navController, the event
 * and the home state.
 */
public final class ActionContentWrapper implements Function2 {

    public final NavController2 navController;

    public final SelriRelHomeState state;

    public final SelriRelHomeEvent event;

    public final int changed;

    /**
     * The constructor order is changed, navController, event, state, which differs from the field
     * order.
     */
    public ActionContentWrapper(int changed, NavController2 navController, SelriRelHomeEvent event, SelriRelHomeState state) {
        this.navController = navController;
        this.state = state;
        this.event = event;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ((Number) changedArg).intValue();
        // The flags go first, and event comes before state here.
        SelriRelScreens.LocationScaffold(ComposeUtils.updateChangedFlags(this.changed | 1), this.navController, (Composer) composer, this.event, this.state);
        return Unit.INSTANCE;
    }
}
