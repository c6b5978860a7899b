/*
 * Runs one of four no-argument actions on the captured target, chosen by kind: submit a temporary
 * password from a view model's current inputs, navigate to the address book, return home through
 * PaymentScreensKt, or reset a MutableState.
 */
package app.navigation.screens;

import androidx.navigation.NavController;
import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;
import app.editpassword.CommPrefsSearchViewModel;
import app.profile.editpassword.PasswordAction;
import app.profile3.PaymentScreensKt;
import com.galberio.mobile.android.core.model.InputWrapper;
import com.galberio.mobile.android.navigation.destination.ManageAddressBookDestination;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigationActionLambda implements Function0 {
    public final int kind;
    /**
     * Its runtime type must match kind; a mismatch throws ClassCastException when the action runs.
     */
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
                // Both inputs are read at invocation, so the action sends whatever the fields hold
                // at that moment.
                viewModel.onAction(new PasswordAction.UpdateTempPassword(((InputWrapper) viewModel.passwordInput.getValue()).value, ((InputWrapper) viewModel.confirmPasswordInput.getValue()).value));
                return Unit.INSTANCE;
            case 1:
                ((NavController) targetValue).navigate(new ManageAddressBookDestination.ManageAddressBookScreen("FROM_UPS_STORE_PASS"));
                return Unit.INSTANCE;
            case 2:
                // Needs a NavHostController at runtime; a plain NavController throws on this cast.
                PaymentScreensKt.returnToHomeIfNeeded((NavHostController) targetValue);
                return Unit.INSTANCE;
            // Any kind other than 0 to 2 lands here and expects a MutableState, which is reset to
            // an empty string.
            default:
                ((MutableState) targetValue).setValue("");
                return Unit.INSTANCE;
        }
    }
}
