/*
 * A Function0 whose three Object fields take different types depending on kind. For kind 0 they
 * are a NavHostController, a Context and a LabelCreatedPageState, all passed to
 * navigateToHomeScreen. For any other kind they are read as a UserDataPreference, a Function1
 * callback and a MutableState holding WhatsNewBannerFeatures. The field names describe only the
 * kind-0 use.
 */
package app.payment.charges;

import analytics.Analytics;
import analytics.AnalyticsEvent;

import android.content.Context;

import app.labelpage.LabelCreatedPageState;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;
import com.galberio.mobile.android.tracking.home.model.WhatsNewBannerFeatures;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.navigation.NavHostController;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class BannerActionLambda implements Function0 {

    public final Object $navController;
    public final int kind;
    public final Object $context;
    public final Object $state;

    // kind 0: navigates home; otherwise tracks the banner's secondary action and opens the feature list
    public BannerActionLambda(Object navController, Object context, Object state, int kind) {
        this.kind=kind;
        $navController = navController;
        $context = context;
        $state = state;
    }

    public Object invoke() {
        switch (kind) {
            case 0:
                LabelCreatedScreenKtKt.navigateToHomeScreen(
                    ((NavHostController)$navController),
                    ((Context)$context),
                    ((LabelCreatedPageState)$state)
                );
                return Unit.INSTANCE;
            default:
                UserDataPreference userPreference = ((UserDataPreference) $navController);
                Function1 onFeatures = ((Function1) $context);
                State state = ((MutableState) $state);
                // The analytics event is sent before the callback runs, so it is recorded even if
                // the callback then throws.
                Analytics.track(AnalyticsEvent.E8_15_4_4_WHATS_NEW_BANNER_SECONDARY_CTA, userPreference);
                // The features are read from the state at click time, not at construction, so the
                // callback sees the latest value.
                onFeatures.invoke((WhatsNewBannerFeatures)state.getValue());
                return Unit.INSTANCE;
        }
    }
}
