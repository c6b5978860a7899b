package jalvirix;

import compose.ComposeUtils;
import androidx.compose.runtime.Composer;
import navigation.NavController2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for ConfirmationCard, capturing the navController and the enabled flag.
 */
public final class NavigatorBooleanContentWrapper implements Function2 {

    public final boolean enabled;

    public final NavController2 navController;

    /**
     * changed is dropped; the restart passes the constant 7.
     */
    public NavigatorBooleanContentWrapper(int changed, NavController2 navController, boolean enabled) {
        this.enabled = enabled;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ((Number) changedArg).intValue();
        // The flags are fixed at 7 whatever the caller supplied.
        SelriRelScreens.ConfirmationCard(ComposeUtils.updateChangedFlags(7), this.navController, (Composer) composer, this.enabled);
        return Unit.INSTANCE;
    }
}
