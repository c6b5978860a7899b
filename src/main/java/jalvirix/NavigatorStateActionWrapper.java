package jalvirix;

import compose.ComposeUtils;
import compose.MutableState2;
import selrirel.form.SelriRelHomeState;
import androidx.compose.runtime.Composer;
import navigation.NavController2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for SelriRelContent, capturing the home state, the visibility state and
 * the navController.
 */
public final class NavigatorStateActionWrapper implements Function2 {

    public final SelriRelHomeState state;

    public final MutableState2 visibility;

    public final NavController2 navController;

    /**
     * changed is not kept; every restart passes the constant 49.
     */
    public NavigatorStateActionWrapper(SelriRelHomeState state, MutableState2 visibility, NavController2 navController, int changed) {
        this.state = state;
        this.visibility = visibility;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ((Number) changedArg).intValue();
        // The flags are fixed, so the caller's flags never reach this call.
        SelriRelScreen.SelriRelContent(this.state, this.visibility, this.navController, (Composer) composer, ComposeUtils.updateChangedFlags(49));
        return Unit.INSTANCE;
    }
}
