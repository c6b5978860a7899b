/*
 * Zero-argument click action whose behaviour depends on the index given at construction. Its three
 * untyped fields are cast differently in each branch. Index 0 reads the checkout state's card
 * flags and passes them, with a launched-flag state and the controller, to navigateToDestination.
 * Any other index records a claim-view event and then hands a ScrollToPreviousPageJob for the
 * pager to CoroutineLauncher in the given scope.
 */
package app.checkout3;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import app.claims5.ClaimTrackingScreen;
import app.claims5.ClaimsTracker;
import app.claims.documentviewer.ScrollToPreviousPageJob;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DualModeAction implements Function0 {
    // 0: navigate from the checkout state, otherwise: track and show the previous attachment page
    public final int index;
    /**
     * Holds the checkout state for index 0 and the user preferences for any other index. The
     * constructor does not check which, so a mismatch with the index fails with ClassCastException
     * at invoke.
     */
    public final Object primary;
    public final Object navTarget;
    public final Object pager;

    public DualModeAction(Object user, Object scope, Object pagerState, int i) {
        this.index = i;
        this.primary = user;
        this.navTarget = scope;
        this.pager = pagerState;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                CheckoutState $state = (CheckoutState) this.primary;
                NavHostController navController2 = (NavHostController) this.navTarget;
                MutableState $uiHasBeenLaunched$delegate = (MutableState) this.pager;
                PaymentScreensKt.navigateToDestination($state.cardFlags.value, $uiHasBeenLaunched$delegate, navController2);
                return Unit.INSTANCE;
            default:
                UserDataPreference uDP = (UserDataPreference) this.primary;
                CoroutineScope scope = (CoroutineScope) this.navTarget;
                androidx.compose.foundation.pager.PagerState pagerState = (androidx.compose.foundation.pager.PagerState) this.pager;
                // The tracking event is sent before the scroll job is launched.
                ClaimsTracker.trackClaimView(ClaimTrackingScreen.ATTACHMENT_PREVIEW_PREVIOUS, uDP);
                CoroutineLauncher.launch(scope, null, null, new ScrollToPreviousPageJob(pagerState), 3);
                return Unit.INSTANCE;
        }
    }
}
