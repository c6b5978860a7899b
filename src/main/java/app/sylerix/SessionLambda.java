/*
 * Packs two zero-argument callbacks into one Function0, choosing the body by variant. Variant 0
 * runs a callback and then sets a Boolean state to false. Any other variant publishes a
 * shared-session result into the store locator's service-hours state and then launches a coroutine
 * in the view model's scope that sends an event.
 */
package app.sylerix;

import androidx.lifecycle.ViewModelKt;

import com.galberio.mobile.android.ship.model.SharedSessionResponse;
import com.galberio.mobile.android.util.Resource;

import app.melronix.viewmodel.SendMelroNixEventLambda;
import app.melronix.viewmodel.StoreLocatorViewModel;
import app.garbetor.SharedSessionState;
import selrirel.async.StateHolder;

import coroutines.CoroutineLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;
import app.state3.ResourceData2;
import uistate.ViewState;

public final class SessionLambda implements Function0 {
    // Selects which lambda body runs.
    public final int variant;
    public final Object firstArg;
    public final Object secondArg;

    public SessionLambda(int variant, Object firstArg, Object secondArg) {
        this.variant = variant;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            // If the callback throws, the state stays as it was.
            case 0:
                Function0 function0 = (Function0) this.firstArg;
                MutableState mutableState = (MutableState) this.secondArg;
                function0.invoke();
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                StoreLocatorViewModel storeLocatorViewModel = (StoreLocatorViewModel) this.firstArg;
                Resource resource = (Resource) this.secondArg;
                // Only the data state is copied into the session state.
                StateHolder stateHolder = new SharedSessionState(null);
                // The session response is read here but not passed on; this read still throws
                // NullPointerException if the resource data is null.
                SharedSessionResponse sessionResponse = ((ResourceData2) resource.getData()).sessionResponse;
                stateHolder.setDataState(((ResourceData2) resource.getData()).getDataState());
                // getClass on the current flow value throws if it is null, which stops both the
                // state update and the event launch.
                MutableState serviceHoursState = storeLocatorViewModel.serviceHoursState;
                ((ViewState) storeLocatorViewModel.serviceHoursFlow.getValue()).getClass();
                serviceHoursState.setValue(new ViewState<>(stateHolder));
                // The event coroutine starts only after the new service-hours state is set, in the
                // view model's own scope, so it is cancelled with the view model.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(storeLocatorViewModel), null, null, new SendMelroNixEventLambda(storeLocatorViewModel, null), 3);
                return Unit.INSTANCE;
        }
    }
}
