package jalvirix;

import compose.ComposeUtils;
import selrirel.form.SelriRelHomeState;
import androidx.compose.runtime.Composer;
import navigation.NavController2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for DeliveryTypeSummary, capturing the navController and the home state.
 */
public final class NavigatorContentWrapper implements Function2 {

    public final NavController2 navController;

    public final SelriRelHomeState state;

    /**
     * changed is not stored; restarts use a fixed value.
     */
    public NavigatorContentWrapper(int changed, NavController2 navController, SelriRelHomeState state) {
        this.navController = navController;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ((Number) changedArg).intValue();
        // DeliveryTypeSummary takes its flags first and state last. The argument order here
        // follows that.
        SelriRelScreen.DeliveryTypeSummary(ComposeUtils.updateChangedFlags(1), this.navController, (Composer) composer, this.state);
        return Unit.INSTANCE;
    }
}
