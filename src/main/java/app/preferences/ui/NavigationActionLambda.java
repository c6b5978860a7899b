/*
 * A no-argument click action with two flows selected by kind. Each flow first launches a coroutine
 * in the captured scope, built from the view model, and then navigates. Kind 0 stores the
 * preferences data on the current back stack entry and opens the membership auto-renewal screen.
 * Any other kind gives the tracking details model and navigation host to ButtonRenderers, which
 * picks the destination. The three generic arguments change meaning with kind and are cast inside
 * invoke.
 */
package app.preferences.ui;

import app.tracking.details.ButtonRenderers;
import app.tracking.details.ChangeDeliveryButtonTracker;
import app.tracking.dco.TrackingDetailsViewModel;
import app.sysator.PreferenceViewModel;

import androidx.lifecycle.SavedStateHandle;

import com.galberio.mobile.android.navigation.destination.MembershipDetailsDestination;
import com.galberio.mobile.android.preferences.userpreference.model.GetEnrollmentsInfoResponse;
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel;
import com.galberio.mobile.android.tracking.trackingdetails.model.TrackingDetailsModel;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

public final class NavigationActionLambda implements Function0 {

    public final int kind;

    public final CoroutineScope scope;

    /**
     * Kind 0 expects a NavController here and any other kind a TrackingDetailsViewModel. The
     * second and third arguments follow the same split: preferences data and view model, or a
     * NavHostController and the tracking model.
     */
    public final Object firstArgument;

    public final Object secondArgument;

    /**
     * Becomes the second argument of the auto-renewal screen in kind 0, or the text given to
     * navigateToDestination in the other kind.
     */
    public final String text;

    public final Object thirdArgument;

    public NavigationActionLambda(CoroutineScope scope, Object firstArgument, Object secondArgument, String text, Object thirdArgument, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.firstArgument = firstArgument;
        this.text = text;
        this.secondArgument = secondArgument;
        this.thirdArgument = thirdArgument;
    }

    @Override
    public final Object invoke() {
        boolean autoRenewal;
        GetEnrollmentsInfoResponse getEnrollmentsInfoResponse;
        switch (this.kind) {
            case 0:
                NavController navController = (NavController) this.firstArgument;
                PreferencesDataModel preferencesDataModel = (PreferencesDataModel) this.secondArgument;
                PreferenceViewModel preferenceViewModel = (PreferenceViewModel) this.thirdArgument;
                RenewClickTracker renewClickTracker = new RenewClickTracker(preferenceViewModel, null);
                // The coroutine is launched and not awaited, so the navigation below happens
                // whether or not it has finished.
                CoroutineLauncher.launch(this.scope, null, null, renewClickTracker, 3);
                NavBackStackEntry currentBackStackEntry = navController.getCurrentBackStackEntry();
                if (currentBackStackEntry != null) {
                    SavedStateHandle savedState = currentBackStackEntry.getSavedStateHandle();
                    if (savedState != null) {
                        savedState.set("preferences", preferencesDataModel);
                    }
                }
                MembershipDetailsDestination.MembershipAutoRenewalScreen.Companion.getClass();
                // autoRenewal defaults to false when either the data model or its enrollments info
                // is null. Otherwise it copies the response's value, so a response reporting auto
                // renewal true opens the screen with true.
                if (preferencesDataModel == null || (getEnrollmentsInfoResponse = preferencesDataModel.getGetEnrollmentsInfoResponse()) == null) {
                    autoRenewal = false;
                } else {
                    autoRenewal = getEnrollmentsInfoResponse.getAutoRenewal();
                }
                String text = this.text;
                navController.navigate(new MembershipDetailsDestination.MembershipAutoRenewalScreen(autoRenewal, text));
                return Unit.INSTANCE;
            default:
                TrackingDetailsViewModel trackingDetailsViewModel = (TrackingDetailsViewModel) this.firstArgument;
                NavHostController navHostController = (NavHostController) this.secondArgument;
                TrackingDetailsModel trackingDetailsModel = (TrackingDetailsModel) this.thirdArgument;
                ChangeDeliveryButtonTracker changeDeliveryButtonTracker = new ChangeDeliveryButtonTracker(trackingDetailsViewModel, null);
                CoroutineLauncher.launch(this.scope, null, null, changeDeliveryButtonTracker, 3);
                // Called straight after launch returns; the coroutine started above runs on its
                // own.
                ButtonRenderers.navigateToDestination(trackingDetailsViewModel, navHostController, this.text, trackingDetailsModel);
                return Unit.INSTANCE;
        }
    }
}
