package app.navigation.screens;

import app.editpassword.CommPrefsSearchViewModel;
import app.profile.editpassword.PasswordAction;
import app.profile3.PaymentScreensKt;
import com.galberio.mobile.android.core.model.InputWrapper;
import com.galberio.mobile.android.navigation.destination.ManageAddressBookDestination;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs a click action chosen by kind. 0 submits the temporary password, 1 opens the address book,
 * 2 returns home if needed, and any other value clears a text state.
 */
public final class NavigationActionLambda implements Function0 {
    public final int kind;
    public final Object target;

    public NavigationActionLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object targetValue = target;
        switch (kind) {
            case 0:
                CommPrefsSearchViewModel viewModel = (CommPrefsSearchViewModel) targetValue;
                // The password and its confirmation are read at click time from their input
                // states.
                viewModel.onAction(new PasswordAction.UpdateTempPassword(((InputWrapper) viewModel.passwordInput.getValue()).value, ((InputWrapper) viewModel.confirmPasswordInput.getValue()).value));
                return Unit.INSTANCE;
            case 1:
                navhost.NavController2.navigate((navhost.NavController) targetValue,
                        new ManageAddressBookDestination.ManageAddressBookScreen("FROM_UPS_STORE_PASS"), null, 6);
                return Unit.INSTANCE;
            case 2:
                PaymentScreensKt.returnToHomeIfNeeded((navhost.NavController2) targetValue);
                return Unit.INSTANCE;
            default:
                ((compose.MutableState2) targetValue).setValue("");
                return Unit.INSTANCE;
        }
    }
}
