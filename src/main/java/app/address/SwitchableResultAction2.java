/*
 * Holds two objects whose types depend on the kind: kind 0 launches the address state dropdown
 * coroutine on a MutableState, and any other kind builds an error Resource whose data is a list.
 */
package app.address;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;
import app.state3.ResourceData;
import app.screen.compose.DataState;
import app.screen.compose.DataStateHolder;
import com.galberio.mobile.android.util.Resource;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchableResultAction2 implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public SwitchableResultAction2(int id, Object first, Object second) {
        this.kind = id;
        this.first = first;
        this.second = second;
    }
    @Override
    public final Object invoke() {
		// Returns Unit right after the launch, without waiting for the coroutine.
		switch (kind) { case 0: { CoroutineScope scope = (CoroutineScope)first; MutableState flag = (MutableState)second; {
                // Passes null for both middle arguments and 3 last; the lambda ignores its scope
                // and runs the dropdown lambda with the continuation it receives.
                CoroutineLauncher.launch(scope , null, null, (scope1, continuation) -> new AddressStateDropdownSuspendLambda(flag).invoke(continuation) , 3);
            } return Unit.INSTANCE; } default: { Resource resource = (Resource)first; Resource resource1 = (Resource)second; {
                // The first resource's data is cast to List with no null check, so a null there is
                // passed into ResourceData unchanged.
                DataStateHolder holder = new ResourceData((List) resource.getData());
                holder.setDataState(DataState.ERROR);
                holder.setMessage(resource1.getMessage());
                holder.setErrorCode(resource1.getErrorCode());
                // The error takes response code, message and error code from the second resource
                // and the data from the first; this branch returns the error, not Unit.
                return new Resource.Error<>(resource1.getResponseCode(), holder, resource1.getMessage(), resource1.getErrorCode());
            } } }
    }
}
