/*
 * Runs one of two actions on a MutableState, picked by which constructor built the object. Mode 0
 * clears a text value, then calls a callback. Mode 1 tracks an analytics event with the current
 * user data, then sets the state to false.
 */
package app.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import input.TextFieldValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateActionWrapper implements Function0 {
    public final MutableState state;
    // Holds a Function0 in mode 0 and a ClaimsViewModel (possibly null) in mode 1.
    public final Object callback;
    public final int mode;

    public StateActionWrapper(MutableState state, Function0 callback) {
        this.mode = 0;
        this.state = state;
        this.callback = callback;
    }

    public StateActionWrapper(MutableState state, actions3.ClaimsViewModel claimsViewModel) {
        this.mode = 1;
        this.callback = claimsViewModel;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                // The state is cleared before the callback runs, so the callback observes an empty
                // TextFieldValue.
                this.state.setValue(new TextFieldValue("", 0L, 6));
                ((Function0) this.callback).invoke();
                return Unit.INSTANCE;
            }
            default: {
                app.claims3.AnalyticsEvent EVENT = app.claims3.AnalyticsEvent.EVENT;
                actions3.ClaimsViewModel claimsViewModel = (actions3.ClaimsViewModel) this.callback;
                // User data stays null when there is no view model or its userDataStateFlow is
                // null, and track is then called with null.
                UserDataPreference userData = null;
                if (claimsViewModel != null) {
                    State it = claimsViewModel.userDataStateFlow;
                    if (it != null) {
                        userData = (UserDataPreference) it.getValue();
                    }
                }
                app.claims3.ClaimsEventTracker.track(EVENT, userData);
                // The state is set to false only after track returns. If track throws, the state
                // keeps its value.
                this.state.setValue(Boolean.valueOf(false));
                return Unit.INSTANCE;
            }
        }
    }
}
