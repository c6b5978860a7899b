/*
 * Opens the email PIN validation screen. It serializes the state's membership response to JSON,
 * builds the destination from the current email input and that JSON, and navigates there with
 * options from SemanticsNavigateAction.
 */
package app.account.ui;

import app.address.SemanticsNavigateAction;

import androidx.compose.runtime.State;

import com.fasterxml.jackson.module.kotlin.ExtensionsKt;
import com.galberio.mobile.android.core.model.InputWrapper;
import com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination;

import quatetor.QuateTorState;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmailPinNavigationAction implements Function0 {
    public final QuateTorState state;
    public final NavHostController navController;
    public final State emailInput;

    public EmailPinNavigationAction(QuateTorState model, NavHostController navController2, State readOnlyState) {
        this.state = model;
        this.navController = navController2;
        this.emailInput = readOnlyState;
    }

    @Override
    public final Object invoke() {
        try {
            // Jackson's writeValueAsString declares a checked JsonProcessingException, which is
            // why the body sits in a try block.
            String json = ExtensionsKt.jacksonObjectMapper().writeValueAsString(this.state.getMembershipResponse());

            // The email is read from emailInput when the action runs, not when it is built; a null
            // JSON string is replaced with an empty one.
            LoginAndSignUpDestination.EmailPinValidationScreen emailPinValidationScreen = new LoginAndSignUpDestination.EmailPinValidationScreen(((InputWrapper) this.emailInput.getValue()).value, Boolean.FALSE, false, "", json == null ? "" : json, true);
            NavHostController navController2 = this.navController;
            navController2.navigate(emailPinValidationScreen, (kotlin.jvm.functions.Function1) new SemanticsNavigateAction(navController2, 4));
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            // Whatever was thrown propagates unchanged; nothing is caught in order to recover.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions from the JSON serialization without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
