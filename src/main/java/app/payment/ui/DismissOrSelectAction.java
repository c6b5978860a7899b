/*
 * Runs one of two dismiss actions chosen by kind, and both first set the shared Boolean state to
 * false. Kind 0 pops back to the user preferences screen; any other kind reports the
 * set-default-payment menu action to a callback.
 */
package app.payment.ui;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;
import com.galberio.mobile.android.navigation.destination.PreferencesDestination;

import kotlin.Unit;

public final class DismissOrSelectAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final MutableState state;
    public final Object target;

    /**
     * target must match kind, a NavHostController for 0 and a Function1 otherwise, or the cast in
     * invoke throws ClassCastException.
     */
    public DismissOrSelectAction(MutableState state, Object target, int kind) {
        this.kind = kind;
        this.state = state;
        this.target = target;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                {
                    NavHostController navigator = (NavHostController) target;
                    Boolean isDialogShown = false;
                    MutableState state2 = state;
                    state2.setValue(isDialogShown);
                    state2.setValue(isDialogShown);
                    // Passing false keeps the preferences screen on the stack and removes only the
                    // entries above it.
                    navigator.popBackStack(PreferencesDestination.UserPreferencesScreen.INSTANCE, false);
                    return Unit.INSTANCE;
                }
            default:
                {
                    kotlin.jvm.functions.Function1 onSelect = (kotlin.jvm.functions.Function1) target;
                    Boolean isDialogShown = false;
                    state.setValue(isDialogShown);
                    onSelect.invoke(app.support.MenuAction.MENU_SET_DEFAULT_PAYMENT);
                    return Unit.INSTANCE;
                }
        }
    }
}
