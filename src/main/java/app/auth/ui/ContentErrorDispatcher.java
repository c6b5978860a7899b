/*
 * Compose content lambda that dispatches on step: 0 draws the expire-token row of TokenScreen from
 * a callback and a session view model, and any other value draws an alert icon from two strings.
 * Which object sits in caller and event therefore depends on step, and invoke casts them to match.
 */
package app.auth.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import app.alerts.DeliveryAlertComposables;
import app.session3.AuthSessionViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ContentErrorDispatcher implements Function2 {
    public final int step;
    public final Object caller;
    public final Object event;

    public ContentErrorDispatcher(Object obj, int i, int i2, Object obj2) {
        this.step = i2;
        this.caller = obj;
        this.event = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (this.step) {
            case 0:
                // For step 0 the caller slot holds the callback and event holds the view model,
                // the reverse of the order in which showExpireTokenRow takes them.
                Function3 function3 = (Function3) this.caller;
                AuthSessionViewModel authSessionViewModel = (AuthSessionViewModel) this.event;
                TokenScreen.showExpireTokenRow(RecomposeScopeImplKt.updateChangedFlags(1), authSessionViewModel, composer, function3);
                break;
            default:
                // For any other step both slots must hold strings, passed to alertIcon in
                // caller-then-event order.
                String str = (String) this.caller;
                DeliveryAlertComposables.alertIcon(str, (String) this.event, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
