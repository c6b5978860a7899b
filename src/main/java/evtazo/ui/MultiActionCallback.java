/*
 * Runs one of three click actions, chosen by the kind code, each using two captured objects whose
 * types depend on that code. Kind 0 records an analytics event and flips a boolean state, and kind
 * 1 sets a state to true and records a claim-update event. Any other kind opens the review-and-pay
 * step by one of two routes, depending on a global configuration flag.
 */
package evtazo.ui;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.support.AppConfig;

import app.shipping3.LoginComposables;
import app.shipping3.ReviewAndPayKt;

import app.payment.shipping.ReviewAndPayInitialUserState;

import androidx.navigation.NavController;

import analytics.claims.ClaimsAnalytics;
import analytics.claims.EvtaZoEvent;

import app.claims3.ClaimsEventTracker;
import app.claims3.AnalyticsEvent;

import actions3.ClaimsViewModel;

public final /* synthetic */ class MultiActionCallback implements Function0 {
    public final /* synthetic */ Object $state;
    public final /* synthetic */ Object $userData;
    public final /* synthetic */ int kind;

    public /* synthetic */ MultiActionCallback(int i, Object obj, Object obj2) {
        this.kind = i;
        this.$userData = obj;
        this.$state = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The two fields are cast per kind, so an object built with a kind that does not match its
        // arguments fails with a ClassCastException here.
        switch (this.kind) {
            case 0:
                UserDataPreference userDataPreference = (UserDataPreference) this.$userData;
                MutableState mutableState2 = (MutableState) this.$state;
                // The event reflects the state before the flip: when it is true, SHOW_LESS is sent
                // and the value then becomes false.
                if (((Boolean) mutableState2.getValue()).booleanValue()) {
                    ClaimsAnalytics.trackClaim(EvtaZoEvent.SHOW_LESS, userDataPreference);
                } else {
                    ClaimsAnalytics.trackClaim(EvtaZoEvent.SHOW_MORE, userDataPreference);
                }
                mutableState2.setValue(Boolean.valueOf(!((Boolean) mutableState2.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 1:
                MutableState mutableState22 = (MutableState) this.$state;
                ClaimsViewModel claimsViewModel = (ClaimsViewModel) this.$userData;
                // The state is set before tracking, so it has already changed even if the tracking
                // call throws.
                mutableState22.setValue(Boolean.TRUE);
                AnalyticsEvent analyticsEvent = AnalyticsEvent.E8_14_2_16_CLAIM_DETAILS_UPDATE_CLAIM_CTA;
                // A null view model gives the tracker a null user data value instead of throwing.
                State readOnlyState = claimsViewModel != null ? claimsViewModel.userDataStateFlow : null;
                ClaimsEventTracker.track(analyticsEvent, readOnlyState != null ? (UserDataPreference) readOnlyState.getValue() : null);
                return Unit.INSTANCE;
            default:
                ReviewAndPayInitialUserState reviewAndPayInitialUserState = (ReviewAndPayInitialUserState) this.$userData;
                NavController navController = (NavController) this.$state;
                AppConfig.AppEnvironmentHolder.getClass();
                // With the flag off, showReviewAndPay is called. With it on, the current shipping
                // package details are read from the state object and passed, with the controller
                // and the state, to applyPaymentAndReturn.
                if (!AppConfig.isNewFlowEnabled) {
                    LoginComposables.showReviewAndPay(reviewAndPayInitialUserState, navController);
                } else {
                    ReviewAndPayKt.applyPaymentAndReturn(reviewAndPayInitialUserState.shipPackageDetails.getValue(), navController, reviewAndPayInitialUserState);
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes the kind to 1, so the state and view model always take the update-claim branch.
     */
    public MultiActionCallback(MutableState state, ClaimsViewModel claimsViewModel) {
        this.kind = 1;
        this.$state = state;
        this.$userData = claimsViewModel;
    }
}
