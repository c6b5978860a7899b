/*
 * One callback class serving two actions, chosen by kind. Kind 0 treats target as a
 * NavHostController and navigates up. Any other kind treats target as a PinRecoveryViewModel,
 * resets its send state, reports an analytics event and marks the temporary password as not sent.
 */
package app.login.ui;

import androidx.navigation.NavHostController;

import app.quatetor.AnalyticsEvent;
import app.quatetor.MembershipRecoveryTracker;
import app.userlogin.flow.PinRecoveryViewModel;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import quatetor.SendTempEmailState;

public final class PasswordResetAction implements Function0<Unit> {
    /**
     * Its runtime type must match kind, or the cast in invoke throws ClassCastException.
     */
    public final Object target;
    public final int kind;

    public PasswordResetAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // Only 0 is singled out; every other value, including negative ones, takes the default
        // branch.
        switch (this.kind) {
            case 0:
                {
                    ((NavHostController) this.target).navigateUp();
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Resets the send state, reports the event and raises the "not sent" flag
                    PinRecoveryViewModel recoveryViewModel = (PinRecoveryViewModel) this.target;
                    // The new state is built from false, three nulls and 15, passed as they stand.
                    recoveryViewModel.sendTempEmailState.setValue(new SendTempEmailState(false, null, null, null, 15));
                    // The preference is read and cast when the event is tracked, so the event
                    // carries whatever user data the view model holds at that moment.
                    MembershipRecoveryTracker.trackEvent(AnalyticsEvent.E7_7_10_10_TEMP_PASSWORD_NOT_SENT_ADD, (UserDataPreference) recoveryViewModel.userDataPreference.getValue());
                    // Set last, after the state reset and the tracking call.
                    recoveryViewModel.tempPasswordNotSent.setValue(Boolean.TRUE);
                    return Unit.INSTANCE;
                }
        }
    }
}
