package jalvirix;

import compose.ComposeUtils;
import selrirel.form.SelriRelHomeEvent;
import selrirel.form.SelriRelHomeState;
import androidx.compose.runtime.Composer;
import navigation.NavController2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for SelriRelContent in SelriRelScreens, capturing the
 * navController, the event and the home state.
 */
public final class NavigatorActionContentWrapper implements Function2 {

    public final SelriRelHomeState state;

    public final SelriRelHomeEvent event;

    public final NavController2 navController;

    /**
     * changed is not stored, so every restart uses flags built from 1.
     */
    public NavigatorActionContentWrapper(int changed, NavController2 navController, SelriRelHomeEvent event, SelriRelHomeState state) {
        this.state = state;
        this.event = event;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ((Number) changedArg).intValue();
        // Flags come first, and event comes before state.
        SelriRelScreens.SelriRelContent(ComposeUtils.updateChangedFlags(1), this.navController, (Composer) composer, this.event, this.state);
        return Unit.INSTANCE;
    }
}
