/*
 * Single no-argument callback type that runs one of five actions chosen by kind. It can toggle the
 * notify-me checkbox, launch a G1_2 coroutine, report a list size, invoke a wrapped callback, or
 * start ImsCookieLoader in a StartupViewModel's scope. The return value depends on the kind (Unit,
 * Boolean or Integer), so callers must not assume Unit.
 */
package app.shipping;

import androidx.compose.foundation.text.input.internal.G1_2;
import androidx.compose.foundation.text.input.internal.G1_2$b;
import androidx.lifecycle.ViewModelKt;
import app.additionaloptions.ShippingNotificationState;
import app.ship.ImsCookieLoader;
import app.ship.StartupViewModel;
import coroutines.CoroutineLauncher;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// The kind selects which action is run against the target.
public final class MultiTaskLambda implements Function0 {
    public final int kind;

    /**
     * The runtime type must match the kind: ShippingNotificationState, G1_2, List or Function0 for
     * kinds 0 to 3, and StartupViewModel for any other kind. Otherwise invoke throws
     * ClassCastException.
     */
    public final Object target;

    public MultiTaskLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Reads the current notify-me value and sends its inverse, so true becomes false. A
            // null value in that state would throw NullPointerException on unboxing.
            case 0: {
                ((ShippingNotificationState) this.target).getOnNotifyMeCheckboxChange().invoke(Boolean.valueOf(!((ShippingNotificationState) this.target).getNotifyMeCheckboxState().getValue().booleanValue()));
                return (Object) Unit.INSTANCE;
            }
            case 1: {
                CoroutineLauncher.launch(((G1_2) this.target).getCoroutineScope(), null, null, new G1_2$b((G1_2) this.target, null), 3);
                return (Object) Boolean.TRUE;
            }
            case 2: {
                // The size is read when invoke runs, not at construction, so elements added to the
                // list in between are counted. For example, a list that has grown to three entries
                // yields 3.
                return (Object) Integer.valueOf(((List) this.target).size());
            }
            case 3: {
                ((Function0) this.target).invoke();
                return (Object) Unit.INSTANCE;
            }
            default: {
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope((StartupViewModel) this.target), null, null, new ImsCookieLoader((StartupViewModel) this.target, null), 3);
                return (Object) Unit.INSTANCE;
            }
        }
    }
}
