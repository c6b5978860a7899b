/*
 * Runs a dismiss callback and then navigates to the reset-password destination, carrying one
 * captured boolean into both the destination and the options builder.
 */
package app.login.ui3;

import com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetPasswordNavigator implements Function0 {
    public final Function0 onDismiss;
    public final NavHostController navigator;
    public final boolean enabled;

    public ResetPasswordNavigator(Function0 onDismiss, NavHostController navigator, boolean enabled) {
        this.onDismiss = onDismiss;
        this.navigator = navigator;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        // Dismissal runs before navigate, so it has already happened even if navigation throws.
        this.onDismiss.invoke();
        boolean enabled = this.enabled;
        // The boolean is boxed into the destination, whose second argument is always false.
        LoginAndSignUpDestination.ResetPasswordScreen destination = new LoginAndSignUpDestination.ResetPasswordScreen(Boolean.valueOf(enabled), false);
        CreateProfileNavLambda navDestlabmda = new CreateProfileNavLambda(enabled);
        this.navigator.navigate(destination, navDestlabmda);
        return Unit.INSTANCE;
    }
}
