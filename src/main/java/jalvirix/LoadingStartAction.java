/*
 * Starts a delivery-options update. It launches a TrackingLauncher coroutine on the captured
 * scope, hides the visibility flag and sets loaded and removingADL on the home state. It then
 * marks the update state LOADING and calls the event's update callback with the home state and
 * AppConfig.updateDeliveryOptionsMessage.
 */
package jalvirix;

import androidx.compose.runtime.MutableState;
import selrirel.form.SelriRelHomeEvent;
import selrirel.form.SelriRelHomeState;
import selrirel.form.UpdateDeliveryOptionsCompleteState;
import app.screen.compose.DataState;
import app.support.AppConfig;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import app.screen.compose.DataStateHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoadingStartAction implements Function0 {

    public final CoroutineScope scope;

    public final MutableState visibility;

    public final SelriRelHomeState state;

    public final SelriRelHomeEvent event;

    public LoadingStartAction(CoroutineScope scope, MutableState visibility, SelriRelHomeState state, SelriRelHomeEvent event) {
        this.scope = scope;
        this.visibility = visibility;
        this.state = state;
        this.event = event;
    }

    @Override
    public final Object invoke() {
        CoroutineLauncher.launch(this.scope, null, null, new TrackingLauncher(this.state, this.scope), 3);
        this.visibility.setValue(Boolean.FALSE);
        this.state.selriRelHomeInitialValue.loaded = true;
        this.state.removingADL = true;
        // The cast throws ClassCastException unless the current value is an
        // UpdateDeliveryOptionsCompleteState. Its status is changed in place, not replaced with a
        // new value.
        DataStateHolder baseState = (UpdateDeliveryOptionsCompleteState) this.state.updateDeliveryOptionsState.value;
        DataState dataState = DataState.LOADING;
        baseState.state = dataState;
        // Runs after the LOADING write, so the callback already sees that status.
        this.event.updateDeliveryOptionsCallback.invoke(this.state, AppConfig.updateDeliveryOptionsMessage);
        return Unit.INSTANCE;
    }
}
