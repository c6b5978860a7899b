/*
 * Action that flips a boolean expanded MutableState and then launches a
 * ShipmentDetailsToggleTrackingLambda in the captured scope, with that same state and the user's
 * preference.
 */
package app.payment.charges;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;
import coroutines.CoroutineLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleUserPrefAction implements Function0 {
    public final CoroutineScope scope;
    public final UserDataPreference userDataPreference;
    public final MutableState expandedState;

    public ToggleUserPrefAction(MutableState expandedState, UserDataPreference userDataPreference, CoroutineScope coroutineScope) {
        this.expandedState = expandedState;
        this.scope = coroutineScope;
        this.userDataPreference = userDataPreference;
    }

    @Override
    public final Object invoke() {
        MutableState state = this.expandedState;
        // Flipped before the launch, so the tracking block is handed a state that already holds
        // the new value; for example false becomes true, and the state it receives already holds
        // true.
        state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
        CoroutineLauncher.launch(this.scope, null, null, new ShipmentDetailsToggleTrackingLambda(state, this.userDataPreference, null), 3);
        return Unit.INSTANCE;
    }
}
