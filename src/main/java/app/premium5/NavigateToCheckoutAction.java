/*
 * Starts ContinueTagInvoker for the premium state in the captured scope, then navigates to the
 * premium upgrade checkout screen. The destination's arguments are read from the same state
 * object, so the checkout screen receives the values the state holds at the moment of the click.
 */
package app.premium5;

import androidx.navigation.NavController;

import com.galberio.mobile.android.navigation.destination.ProfileDestination;

import kotlinx.coroutines.CoroutineScope;
import coroutines.CoroutineLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import premium.enrollment.PremiumInfoState;

public final class NavigateToCheckoutAction implements Function0 {
    public final CoroutineScope scope;
    public final NavController navigator;
    public final PremiumInfoState state;

    public NavigateToCheckoutAction(CoroutineScope scope, NavController navigator, PremiumInfoState state) {
        this.scope = scope;
        this.navigator = navigator;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        ContinueTagInvoker continueTagInvoker = new ContinueTagInvoker(this.state);
        CoroutineScope coroutineScope = this.scope;
        CoroutineLauncher.launch(coroutineScope, null, null, continueTagInvoker, 3);
        String premiumUpgradeCost = this.state.getPremiumUpgradeCost();
        String fullName = this.state.getFullName();
        String deliveryAddress = this.state.getDeliveryAddress();
        String enrollmentLocale = this.state.getEnrollmentLocale();
        String currencyCode = this.state.getCurrencyCode();
        // The argument order differs from the order the values were read. The full name goes first
        // and the upgrade cost second, followed by the address, locale, currency, tracking number,
        // nickname, flow type and a fixed false.
        ProfileDestination.PremiumUpgradeCheckoutScreen screen = new ProfileDestination.PremiumUpgradeCheckoutScreen(fullName, premiumUpgradeCost, deliveryAddress, enrollmentLocale, currencyCode, this.state.getTrackingNumber(), this.state.getNickname(), this.state.getPremiumFlowType(), false);
        // Navigation happens after the launch call returns.
        this.navigator.navigate(screen);
        return Unit.INSTANCE;
    }
}
