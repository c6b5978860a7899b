/*
 * Clears a visibility flag in one of two modes, fixed by the constructor that runs. Built with a
 * RalvaBexState (kind 0), it sets the flag false only when the state reports an active payment
 * method. Built with a ClaimsViewModel (kind 1), it always sets the flag false and then tracks the
 * merchandise-description collapse analytics event, attaching the current user data preference
 * when one can be read.
 */
package app.checkout2;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import actions3.ClaimsViewModel;
import app.claims3.AnalyticsEvent;
import app.claims3.ClaimsEventTracker;
import app.ralvabex.RalvaBexState;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClaimDetailsAction implements Function0 {
    public final int kind;
    public final Object target;
    public final MutableState visibleState;

    /**
     * Kind 1 constructor. claimsViewModel may be null, and the event is then tracked with a null
     * preference.
     */
    public ClaimDetailsAction(MutableState visibleState, ClaimsViewModel claimsViewModel) {
        this.kind = 1;
        this.visibleState = visibleState;
        this.target = claimsViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Without an active payment method the flag keeps its current value, so a visible
                // section stays visible.
                if (((RalvaBexState) this.target).getHasActivePaymentMethod()) {
                    this.visibleState.setValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            default:
                ClaimsViewModel claimsViewModel = (ClaimsViewModel) this.target;
                // The flag is cleared before tracking, so the section is already hidden even if
                // the tracking call fails.
                this.visibleState.setValue(Boolean.FALSE);
                AnalyticsEvent analyticsEvent = AnalyticsEvent.E8_14_2_13_CLAIM_DETAILS_MERCHANDISE_DESCRIPTION_COLLAPSE_ICON;
                State userDataState;
                UserDataPreference userDataPreference;
                // A null view model and a null state flow both yield a null preference rather than
                // an exception.
                if (claimsViewModel != null && (userDataState = claimsViewModel.getUserDataStateFlow()) != null) {
                    userDataPreference = (UserDataPreference) userDataState.getValue();
                } else {
                    userDataPreference = null;
                }
                ClaimsEventTracker.track(analyticsEvent, userDataPreference);
                return Unit.INSTANCE;
        }
    }

    /**
     * Kind 0 constructor; the target must be a RalvaBexState for the cast in invoke.
     */
    public ClaimDetailsAction(RalvaBexState ralvaBexState, MutableState visibleState) {
        this.kind = 0;
        this.target = ralvaBexState;
        this.visibleState = visibleState;
    }
}
