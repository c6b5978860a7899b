/*
 * Click handler with two behaviours picked by variant. Variant 0 logs the What's New secondary
 * call to action and passes the banner features held in the shared state to a callback. Any other
 * variant tags the current back stack entry for the address setup step and then navigates to the
 * checkout target. The two object fields change type with the variant, and both branches use the
 * state field.
 */
package app.home;

import androidx.lifecycle.SavedStateHandle;
import app.checkout3.CheckoutState;
import app.checkout3.PaymentScreensKt;
import app.onboarding.OnboardingStep;
import banner.BannerAnalytics;
import banner.BannerEvent;
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;
import com.galberio.mobile.android.tracking.home.model.WhatsNewBannerFeatures;
import androidx.compose.runtime.MutableState;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Shared click handler; the variant selects which action runs.
public final class CtaClickAction implements Function0 {
    public final int variant;
    public final Object first;
    public final Object second;
    public final MutableState state;

    public CtaClickAction(Object first, Object second, MutableState state, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                final UserDataPreference userDataPreference = (UserDataPreference) this.first;
                final Function1 function1 = (Function1) this.second;
                final MutableState mutableState2 = this.state;
                // The analytics event is sent before the callback runs, so it is recorded even if
                // the callback throws.
                BannerAnalytics.trackEvent(BannerEvent.E8_15_4_4_WHATS_NEW_BANNER_SECONDARY_CTA, userDataPreference);
                // The state is read at click time, not when the handler was built, and its value
                // must be a WhatsNewBannerFeatures.
                function1.invoke((WhatsNewBannerFeatures) mutableState2.getValue());
                return Unit.INSTANCE;
            default:
                final NavHostController navController2 = (NavHostController) this.first;
                final CheckoutState checkoutState = (CheckoutState) this.second;
                final MutableState mutableState22 = this.state;
                NavBackStackEntry currentBackStackEntry = navController2.getCurrentBackStackEntry();
                // When there is no current entry, the saved-state write is skipped, but the
                // navigation below still runs.
                SavedStateHandle savedStateHandle = currentBackStackEntry != null ? currentBackStackEntry.getSavedStateHandle() : null;
                if (savedStateHandle != null) {
                    // The value is stored on the entry that is current before navigating, not on
                    // the destination.
                    savedStateHandle.set(OnboardingStep.ADDRESS_SETUP, "from_onboard");
                }
                PaymentScreensKt.navigateToDestination(checkoutState.config.target, mutableState22, navController2);
                return Unit.INSTANCE;
        }
    }
}
