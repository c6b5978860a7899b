/*
 * No-argument Kotlin function with two behaviours chosen by kind. Kind 0 hands the stored
 * Feature06 to a stored one-argument callback. Any other kind records a back-arrow claim event for
 * the stored user data and then pops the navigation back stack.
 */
package app.promo.banner;

import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;
import com.galberio.mobile.android.startup.datamodel.Feature06;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import analytics.claims.EvtaZoEvent;
import analytics.claims.ClaimsAnalytics;

public final class BackArrowAction implements Function0 {
    public final Object target;
    public final Object argument;
    public final int kind;

    public BackArrowAction(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Function1 onAction = (Function1) target;
                Feature06 f = (Feature06) this.argument;
                onAction.invoke(f);
                return Unit.INSTANCE;
            }
            default: {
                UserDataPreference userData = (UserDataPreference) target;
                // The argument must be a NavHostController; any other NavController subtype fails
                // this cast.
                NavController nav = (NavHostController) this.argument;
                // Tracking happens before the pop, so the event is logged even when popBackStack
                // finds nothing to pop and returns false.
                ClaimsAnalytics.trackClaim(EvtaZoEvent.BACK_ARROW, userData);
                nav.popBackStack();
                return Unit.INSTANCE;
            }
        }
    }
}
