/*
 * Navigates to the reset-password destination when invoked. Each call builds a fresh destination
 * and fresh navigation options and passes both to the stored NavHostController.
 */
package app.login.ui3;

import com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination;

import app.address.NavigationCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.navigation.NavHostController;

public final class ResetPasswordNavLambda implements Function0 {
    public final NavHostController navigator;

    public ResetPasswordNavLambda(NavHostController navigator) {
        this.navigator = navigator;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The arguments 3 and null are fixed, so every call targets the same destination
        // configuration.
        LoginAndSignUpDestination.ResetPasswordScreen destination = new LoginAndSignUpDestination.ResetPasswordScreen(3,
                null);
        NavigationCallback options = new NavigationCallback(3);
        navigator.navigate(options, destination);
        return Unit.INSTANCE;
    }
}
