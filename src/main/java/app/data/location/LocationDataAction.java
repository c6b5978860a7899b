/*
 * Publishes the data state of an ImsCookieData result into the view model's session flow as a
 * fresh StartupState, without touching the cookie or copying any other field.
 */
package app.data.location;

import androidx.compose.runtime.MutableState;

import app.garbetor.StartupState;
import app.state3.ImsCookieData;
import app.screen.compose.DataStateHolder;
import selrirel.async.StateHolder;

import com.galberio.mobile.android.util.Resource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class LocationDataAction implements Function0 {
    public final Resource resource;
    public final StartupAccountViewModel owner;

    public LocationDataAction(StartupAccountViewModel startupAccountViewModel, Resource resource) {
        this.resource = resource;
        this.owner = startupAccountViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        StartupAccountViewModel startupAccountViewModel = this.owner;
        DataStateHolder baseState = new StartupState(null);
        baseState.setDataState(((ImsCookieData) this.resource.getData()).getDataState());
        MutableState mutableState2 = startupAccountViewModel.getSessionFlow();
        StateHolder stateHolder = (StateHolder) startupAccountViewModel.getSessionFlow().getValue();
        // Requires an existing session state; a null current value throws NullPointerException
        // before the replacement is written.
        Intrinsics.checkNotNull(stateHolder);
        mutableState2.setValue(new StateHolder(baseState));
        return Unit.INSTANCE;
    }
}
