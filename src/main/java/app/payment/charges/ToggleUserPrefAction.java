package app.payment.charges;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import F0.u0_2;

import gs.CoroutineScope;
import gs.h_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Flips the expanded state, then launches tracking that receives the same state object.
 */
public final class ToggleUserPrefAction implements Function0 {
    public final CoroutineScope scope;
    public final UserDataPreference userDataPreference;
    public final u0_2 expandedState;

    public ToggleUserPrefAction(u0_2 expandedState, UserDataPreference userDataPreference, CoroutineScope coroutineScope) {
        this.expandedState = expandedState;
        this.scope = coroutineScope;
        this.userDataPreference = userDataPreference;
    }

    @Override
    public final Object invoke() {
        u0_2 state = this.expandedState;
        // The flip happens before the launch, so the coroutine sees the new value.
        state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
        h_2.b(this.scope, null, null, new ShipmentDetailsToggleTrackingLambda(state, this.userDataPreference, null), 3);
        return Unit.INSTANCE;
    }
}
