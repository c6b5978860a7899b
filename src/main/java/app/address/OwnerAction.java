/*
 * Runs one of two actions chosen by kind, casting owner and target to match. Kind 0 fires the
 * state's zip-code IME action callback and then clears focus. Any other kind ends the pending
 * monitoring span if one exists, then launches a SelriRelLoader for the details state in the given
 * coroutine scope.
 */
package app.address;

import androidx.compose.ui.focus.FocusManager;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import app.address2.AddressState;
import selrirel.SelriRelDetailsState;
import app.alternatelocationui.SelriRelLoader;
import app.monitoring.MonitoringState;
import app.nav.TraceSpan;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OwnerAction implements Function0 {
    public final int kind;
    public final Object owner;
    public final Object target;

    public OwnerAction(int kind, Object owner, Object target) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        if (kind == 0) {
            AddressState state = (AddressState) owner;
            FocusManager focus = (FocusManager) target;
            // The IME action callback runs before focus.clearFocus(true) is called.
            state.onZipCodeImeActionClick.invoke();
            focus.clearFocus(true);

            return Unit.INSTANCE;
        } else {
            CoroutineScope scope = (CoroutineScope) owner;
            SelriRelDetailsState details = (SelriRelDetailsState) target;
            // Read once into a local, so the null check and leaveAction act on the same span even
            // if the static field changes in between.
            TraceSpan pendingAction = MonitoringState.pendingAction;
            // When no span is pending, nothing is ended, but the load below is still launched.
            if (pendingAction != null) {
                pendingAction.leaveAction();
            }
            CoroutineLauncher.launch(scope, null, null, new SelriRelLoader(details, null), 3);
            return Unit.INSTANCE;
        }
    }
}
