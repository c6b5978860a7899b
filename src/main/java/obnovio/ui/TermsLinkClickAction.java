/*
 * Click handler for the terms link. It logs the TERMS_LINK analytics event with the user data,
 * then navigates to the ObnoVioTermsRoute destination.
 */
package obnovio.ui;

import androidx.navigation.NavHostController;
import androidx.navigation.NavController;

import analytics.AnalyticsEvent;
import tracking.AnalyticsTracker;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;
import com.galberio.mobile.android.navigation.destination.Destination;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TermsLinkClickAction implements Function0 {
    public final NavHostController navController;
    public final UserDataPreference userData;

    public TermsLinkClickAction(UserDataPreference userData, NavHostController navController) {
        this.userData = userData;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        AnalyticsTracker.trackEvent(AnalyticsEvent.E8_18_2_10_10_TERMS_LINK, this.userData);
        // Navigation comes after the analytics call, so the event is recorded even when navigate
        // throws.
        this.navController.navigate(Destination.ObnoVioTermsRoute.INSTANCE);
        return Unit.INSTANCE;
    }
}
