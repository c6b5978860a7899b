package app.payment.ui;

import com.galberio.mobile.android.navigation.destination.PreferencesDestination;

import kotlin.Unit;

/**
 * Hides the dialog, then either opens user preferences (kind 0) or sends the set-default-payment
 * menu action to target, which must then be a Function1.
 */
public final class DismissOrSelectAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final compose.MutableState2 state;
    public final Object target;

    public DismissOrSelectAction(compose.MutableState2 state, Object target, int kind) {
        this.kind = kind;
        this.state = state;
        this.target = target;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                {
                    navigation.NavController2 navigator = (navigation.NavController2) target;
                    Boolean isDialogShown = false;
                    compose.MutableState2 state2 = state;
                    state2.setValue(isDialogShown);
                    state2.setValue(isDialogShown);
                    // The final false is passed to navigateTo; the state has already been set to
                    // false by this point.
                    navigation.NavController2.navigateTo(navigator, PreferencesDestination.UserPreferencesScreen.INSTANCE, false);
                    return Unit.INSTANCE;
                }
            default:
                {
                    kotlin.jvm.functions.Function1 onSelect = (kotlin.jvm.functions.Function1) target;
                    Boolean isDialogShown = false;
                    state.setValue(isDialogShown);
                    // Called after the dialog state is cleared, so the callback runs with the
                    // dialog already hidden.
                    onSelect.invoke(app.support.MenuAction.MENU_SET_DEFAULT_PAYMENT);
                    return Unit.INSTANCE;
                }
        }
    }
}
