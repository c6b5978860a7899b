/*
 * Click handler for the deactivate-membership menu entry. It closes the menu through onDismiss,
 * runs the deactivate action exposed by the menu state, and then records a profile-menu analytics
 * event with the user's current preference value.
 */
package app.profile3;

import app.account.AccountUserEvent;
import app.account.AccountUserState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.moremenu.actions.ProfileMenuTrackerKt;

public final class DeactivateMembershipClickHandler implements Function0 {
    public final Function0 onDismiss;

    public final AccountUserEvent menuState;

    public final AccountUserState state;

    public DeactivateMembershipClickHandler(
            Function0 onDismiss,
            AccountUserEvent menuState,
            AccountUserState state
    ) {
        this.onDismiss = onDismiss;
        this.menuState = menuState;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Dismissal runs first, so if it throws, neither the deactivation nor the tracking
        // happens.
        this.onDismiss.invoke();
        this.menuState.getDeactivateMembership().invoke();
        ProfileMenuTrackerKt.trackProfileMenuEvent(this.state.getUserDataPreference().getValue(), "Profile Menu (known): Home Screen - MC Card Options Menu - Deactivate My Membership CTA");

        return Unit.INSTANCE;
    }
}
