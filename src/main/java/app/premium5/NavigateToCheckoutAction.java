package app.premium5;

import W2.m;

import com.galberio.mobile.android.navigation.destination.ProfileDestination;

import gs.I_2;
import gs.h_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import premium.enrollment.PremiumInfoState;

/**
 * Click action that fires the continue tag in the coroutine scope and then navigates to the
 * premium upgrade checkout screen.
 */
public final class NavigateToCheckoutAction implements Function0 {
    public final I_2 scope;
    public final m navigator;
    public final PremiumInfoState state;

    public NavigateToCheckoutAction(I_2 scope, m navigator, PremiumInfoState state) {
        this.scope = scope;
        this.navigator = navigator;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        PremiumScreens.ContinueTagInvoker continueTagInvoker = new PremiumScreens.ContinueTagInvoker(this.state, null);
        I_2 coroutineScope = this.scope;
        // The launch is not awaited, so navigation below proceeds at once and does not wait for
        // the continue tag to finish.
        h_2.b(coroutineScope, null, null, continueTagInvoker, 3);
        String premiumUpgradeCost = this.state.premiumUpgradeCost;
        String fullName = this.state.fullName;
        String deliveryAddress = this.state.deliveryAddress;
        String enrollmentLocale = this.state.enrollmentLocale;
        String currencyCode = this.state.currencyCode;
        // Argument order differs from field order: the cost comes second, after the full name. Any
        // change to the destination's constructor must keep this mapping.
        ProfileDestination.PremiumUpgradeCheckoutScreen screen = new ProfileDestination.PremiumUpgradeCheckoutScreen(fullName, premiumUpgradeCost, deliveryAddress, enrollmentLocale, currencyCode, this.state.trackingNumber, this.state.nickname, this.state.premiumFlowType, 256);
        // Navigation happens after the tag launch so both run on every click.
        m.u(this.navigator, screen, null, 6);
        return Unit.INSTANCE;
    }
}
