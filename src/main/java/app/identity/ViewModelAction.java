/*
 * Runs one of two click handlers, chosen by the constructor that built the object. Kind 0 sets the
 * ProfilePhoneViewModel's dialogVisible to true and launches TrackIdentityCancelAction for the
 * PinVerificationViewModel. Kind 1 launches a LimitedDetailsNotificationTracker, then either opens
 * the carrier through ButtonRenderers or sets the tracking view model's eventFlow to true. The
 * owner and payload fields are held as general types and cast back in invoke according to kind.
 */
package app.identity;

import kotlinx.coroutines.CoroutineScope;
import coroutines.CoroutineLauncher;

import app.addphonenumber.PinVerificationViewModel;

import app.service.contract.TrackingDetailsService;

import app.tracking.dco.TrackingDetailsViewModel;

import app.tracking.details.ButtonRenderers;
import app.tracking.details.ButtonRenderers.LimitedDetailsNotificationTracker;

import androidx.lifecycle.ViewModel;

import com.galberio.mobile.android.verifyidentity.verifyyouridentity.presentation.ui.TrackIdentityCancelAction;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import phoneverify.ProfilePhoneViewModel;

import androidx.navigation.NavController;

public final class ViewModelAction implements Function0 {
    public final int kind;
    public final CoroutineScope scope;
    public final ViewModel owner;
    public final Object payload;

    /**
     * Sets kind 1, with a TrackingDetailsViewModel as owner and a NavController as payload; invoke
     * sends any kind other than 0 to its default branch.
     */
    public ViewModelAction(
            CoroutineScope coroutineScope,
            TrackingDetailsViewModel trackingDetailsViewModel,
            NavController navController) {
        this.kind = 1;
        this.scope = coroutineScope;
        this.owner = trackingDetailsViewModel;
        this.payload = navController;
    }

    /**
     * Sets kind 0. Its parameter types differ from the other constructor's, so the argument types
     * alone decide which branch invoke runs.
     */
    public ViewModelAction(
            ProfilePhoneViewModel profilePhoneViewModel,
            CoroutineScope coroutineScope,
            PinVerificationViewModel pinVerificationViewModel) {
        this.kind = 0;
        this.owner = profilePhoneViewModel;
        this.scope = coroutineScope;
        this.payload = pinVerificationViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((ProfilePhoneViewModel) this.owner)
                        .dialogVisible
                        .setValue(Boolean.TRUE);
                PinVerificationViewModel pinVerificationViewModel =
                        (PinVerificationViewModel) this.payload;
                CoroutineScope coroutineScope = this.scope;
                TrackIdentityCancelAction trackIdentityCancelAction =
                        new TrackIdentityCancelAction(pinVerificationViewModel);
                CoroutineLauncher.launch(
                        coroutineScope, null, null, trackIdentityCancelAction, 3);
                return Unit.INSTANCE;

            default:
                TrackingDetailsViewModel trackingDetailsViewModel =
                        (TrackingDetailsViewModel) this.owner;
                NavController navController = (NavController) this.payload;
                LimitedDetailsNotificationTracker limitedDetailsNotificationTracker =
                        new LimitedDetailsNotificationTracker(trackingDetailsViewModel, null);
                CoroutineLauncher.launch(
                        this.scope, null, null, limitedDetailsNotificationTracker, 3);
                TrackingDetailsService trackingDetailsService = trackingDetailsViewModel.getRepository();
                boolean authenticated = trackingDetailsService.isAuthenticated();
                // eventFlow is read before the branch, but it is written only in the else case.
                MutableStateFlow eventFlow = trackingDetailsViewModel.eventFlow;
                // The carrier opens when the session is not authenticated or has expired; only an
                // authenticated, unexpired session sets eventFlow to true. For example,
                // authenticated true and expired false takes the else branch. Authenticated false
                // opens the carrier without calling isExpired, because || short-circuits.
                if (!authenticated || trackingDetailsService.isExpired()) {
                    ButtonRenderers.openCarrier(
                            navController, trackingDetailsService.getTrackingCarrier());
                } else {
                    eventFlow.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
        }
    }
}
