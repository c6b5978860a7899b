/*
 * Holds two objects whose types depend on the kind: kind 0 runs the zip code IME action and clears
 * focus, and any other kind builds an error Resource from two Resources.
 */
package app.address;

import app.address2.AddressState;
import app.screen.compose.DataState;
import app.screen.compose.DataStateHolder;
import androidx.compose.ui.focus.FocusManager;
import app.state3.ResourceData2;
import com.galberio.mobile.android.ship.model.SharedSessionResponse;
import com.galberio.mobile.android.util.Resource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchableResultAction implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public SwitchableResultAction(int id, Object first, Object second) {
        this.kind = id;
        this.first = first;
        this.second = second;
    }
    @Override
    public final Object invoke() {
		// Runs the IME callback before clearing focus with force true, and returns Unit.
		switch (kind) { case 0: { AddressState state = (AddressState)first; FocusManager node = (FocusManager)second; {
                state.onZipCodeImeActionClick.invoke();
                node.clearFocus(true);
            } return Unit.INSTANCE; } default: { Resource resource = (Resource)first; Resource resource1 = (Resource)second; {
                // Wraps the first resource's data, or a new empty session response when that data
                // is null, so the holder always gets a response object.
                DataStateHolder holder = new ResourceData2(resource.getData() != null ? (SharedSessionResponse) resource.getData() : new SharedSessionResponse());
                // The holder is marked as ERROR and takes its message and error code from the
                // second resource, not the first.
                holder.setDataState(DataState.ERROR);
                holder.setMessage(resource1.getMessage());
                holder.setErrorCode(resource1.getErrorCode());
                // Response code, message and error code all come from the second resource; only
                // the data comes from the first, so this branch returns a Resource.Error instead
                // of Unit.
                return new Resource.Error<>(resource1.getResponseCode(), holder, resource1.getMessage(), resource1.getErrorCode());
            } } }
    }
}
