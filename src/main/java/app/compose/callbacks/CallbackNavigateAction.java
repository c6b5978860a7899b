/*
 * Handles cancel by running the events holder's cancel callback first and then going up one level
 * with NavController.navigateUp.
 */
package app.compose.callbacks;

import androidx.navigation.NavController;

import app.function.noop.TaldaRelUserEvents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackNavigateAction implements Function0 {
    public final TaldaRelUserEvents events;
    public final NavController navRouter;

    public CallbackNavigateAction(TaldaRelUserEvents taldaRelUserEvents, NavController navRouter) {
        this.events = taldaRelUserEvents;
        this.navRouter = navRouter;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.events.getOnCancel().invoke();
        // navigateUp runs only after the cancel callback returns, so if that callback throws, no
        // navigation happens.
        this.navRouter.navigateUp();
        return Unit.INSTANCE;
    }
}
