package obnovio.ui;

import androidx.compose.runtime.MutableState;

import com.galberio.mobile.android.tracking.trackingdetails.model.Notifications;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Function0 that picks its work from kind. Kind 0 flips a Boolean MutableState and reports the new
 * value to callback. Any other kind passes the type of a Notifications item to callback.
 */
public final class ToggleOrNotifyAction implements Function0 {
    public final Function1 callback;
    public final int kind;
    public final Object value;

    public ToggleOrNotifyAction(Function1 callback, int kind, Object value) {
        this.kind = kind;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                MutableState toggleState = (MutableState) this.value;
                // The callback gets the negated value before the state changes. For example, with
                // state false the callback receives true, then the state becomes true.
                this.callback.invoke(Boolean.valueOf(!((Boolean) toggleState.getValue()).booleanValue()));
                // The state is read again rather than reusing the earlier value, so if the
                // callback changed the state, the flip applies to that newer value.
                toggleState.setValue(Boolean.valueOf(!((Boolean) toggleState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            default:
                Notifications item = (Notifications) this.value;
                this.callback.invoke(item.getType());
                return Unit.INSTANCE;
        }
    }
}
