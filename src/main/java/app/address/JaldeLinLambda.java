/*
 * Function0 that by kind either handles the zip code IME action or applies a successful correction
 * response. Kind 0 runs the address state's zip code action and then clears focus. Any other kind
 * copies data state, state and message from the resource's JaldeLinViewModel into a new
 * JaldeLinStateHolder and publishes it, wrapped in a StateHolder, to the verify view model's
 * uiState. It then tags, logs and stops the current trace.
 */
package app.address;

import com.galberio.mobile.android.util.Resource;

import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.address2.AddressState;
import androidx.compose.ui.focus.FocusManager;
import app.address.correction.JaldeLinStateHolder;
import app.address.correction.JaldeLinViewModel;
import jaldelin.viewmodel.JaldeLinVerifyViewModel;
import selrirel.async.StateHolder;
import tracing.TraceContext;
import androidx.compose.runtime.MutableState;

public final class JaldeLinLambda implements Function0 {
    public final int kind;
    public final Object target;
    public final Object resource;
    public JaldeLinLambda(int kind, Object target, Object resource) { this.kind = kind; this.target = target; this.resource = resource; }
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                AddressState viewModel = (AddressState)this.target;
                FocusManager focusManager = (FocusManager)this.resource;
                viewModel.onZipCodeImeActionClick.invoke();
                // Focus is cleared only after the zip code handler has run.
                focusManager.clearFocus(true);
                return Unit.INSTANCE;
            }
            default: {
                JaldeLinVerifyViewModel $receiver = (JaldeLinVerifyViewModel)this.target;
                Resource it = (Resource)this.resource;
                JaldeLinStateHolder uiState = new JaldeLinStateHolder(0);
                // getData() must return a non-null JaldeLinViewModel; it is fetched and cast again
                // for each of the three copied values.
                uiState.setDataState((((JaldeLinViewModel)it.getData()).getDataState()));
                uiState.state = ((JaldeLinViewModel)it.getData()).state;
                uiState.message = ((((JaldeLinViewModel)it.getData()).getMessage()));
                MutableState state2 = $receiver.uiState;
                // The current value is read and discarded before the new holder is set.
                state2.getValue();
                StateHolder uiStateHolder = new StateHolder( uiState );
                state2.setValue( uiStateHolder );
                TraceContext.ActiveTraceCompanion companion = TraceContext.Companion;
                // A fresh random UUID is attached under this attribute on each call.
                companion.putAttribute("Address Correction Request", UUID.randomUUID().toString());
                TraceContext trace = companion.current();
                if (trace != null) {
                    trace.logEvent( "Address Correction API Success" );
                }
                // current() is looked up again, so stop runs on whatever trace is current after
                // logging, and is skipped when there is none.
                TraceContext endTrace = companion.current();
                if (endTrace != null) {
                    endTrace.stop();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
