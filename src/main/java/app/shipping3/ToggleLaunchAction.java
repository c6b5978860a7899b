/*
 * No-argument callback that flips a Boolean MutableState, then launches a coroutine in the
 * captured scope that runs ToggleShipmentDetailsTracking with that state and the user preference.
 */
package app.shipping3;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Toggle launch action - toggles state and launches tracking
 */
public final class ToggleLaunchAction implements Function0 
{
    // Captured state for toggle operation
    public final MutableState state;
    public final CoroutineScope session;
    public final UserDataPreference userPreference;

    public ToggleLaunchAction(MutableState state, UserDataPreference userPreference, CoroutineScope session)
   {
        this.state = state;
        this.session = session;
        this.userPreference = userPreference;
    }

    @Override
    public final Object invoke() 
    {
        MutableState state = this.state;
        // The state must hold a non-null Boolean, or the cast and unboxing fail. Flipping before
        // the launch means the tracking task receives a state that already holds its new value.
        state.setValue(!(Boolean)state.getValue());
        CoroutineLauncher.launch(session, null, null, new ToggleShipmentDetailsTracking(state, userPreference, null), 3);
        return Unit.INSTANCE;
    }
}
