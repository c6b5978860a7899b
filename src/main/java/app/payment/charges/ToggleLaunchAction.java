/*
 * Action with two flows sharing one CoroutineScope, chosen by kind. Kind 0 launches the guest
 * confirmation done work for a guest label page state and then switches navigation to the home
 * tab. Any other kind launches menu tracking for a UserDataPreference and flips a boolean
 * MutableState.
 */
package app.payment.charges;

import app.labelpage.GuestLabelCreatedPageUserState;
import app.profile3.KnownMenuTracker;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;
import coroutines.CoroutineLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.navigation.NavController;

public final class ToggleLaunchAction implements Function0 {
    public final int kind;
    public final CoroutineScope scope;
    /**
     * Holds the NavController for kind 0 or the toggle MutableState otherwise; second holds the
     * matching guest page state or UserDataPreference.
     */
    public final Object first;
    public final Object second;

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                NavController navController = (NavController) this.first;
                GuestLabelCreatedPageUserState guestLabelCreatedPageUserState = (GuestLabelCreatedPageUserState) this.second;
                GuestConfirmationDoneCoroutine guestConfirmationDoneCoroutine = new GuestConfirmationDoneCoroutine(guestLabelCreatedPageUserState);
                CoroutineLauncher.launch(this.scope, null, null, (scope1, continuation) -> guestConfirmationDoneCoroutine.invoke(scope1, continuation), 3);
                ShipTrackingContent.selectHomeTab(navController);
                return unit;
            default:
                MutableState toggleState = (MutableState) this.first;
                UserDataPreference userDataPreference = (UserDataPreference) this.second;
                KnownMenuTracker knownMenuTracker = new KnownMenuTracker(userDataPreference);
                CoroutineLauncher.launch(this.scope, null, null, (scope1, continuation) -> knownMenuTracker.invoke(scope1, continuation), 3);
                // Flipped after the tracking launch is issued, so false becomes true and true
                // becomes false; the cast assumes the state holds a Boolean.
                toggleState.setValue(Boolean.valueOf(!((Boolean) toggleState.getValue()).booleanValue()));
                return unit;
        }
    }

    public ToggleLaunchAction(int kind, CoroutineScope scope, Object first, Object second) {
        this.kind = kind;
        this.scope = scope;
        this.first = first;
        this.second = second;
    }
}
