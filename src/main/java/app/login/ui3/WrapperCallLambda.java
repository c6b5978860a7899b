/*
 * A no-argument callback that pops the captured NavController's back stack and returns Unit,
 * discarding the boolean that popBackStack returns.
 */
package app.login.ui3;

import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WrapperCallLambda implements Function0 {
    public final NavController state;

    public WrapperCallLambda(NavController navController2) {
        this.state = navController2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.state.popBackStack();
        return Unit.INSTANCE;
    }
}
