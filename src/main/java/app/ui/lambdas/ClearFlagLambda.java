/*
 * Zero-argument callback that sets the shared MutableState flag to false and then navigates home
 * with the stored message through WelcomeScreens.navigateToHome.
 */
package app.ui.lambdas;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearFlagLambda implements Function0 {
    public final MutableState flag;
    public final NavController navigator;
    public final String message;

    public ClearFlagLambda(MutableState flag, NavController navigator, String message) {
        this.flag = flag;
        this.navigator = navigator;
        this.message = message;
    }

    @Override
    public final Object invoke() {
        // The flag is written before navigation starts, and both steps run on every call.
        this.flag.setValue(Boolean.FALSE);
        WelcomeScreens.navigateToHome(this.navigator, this.message);
        return Unit.INSTANCE;
    }
}
