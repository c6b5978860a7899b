package app.ui.delivery;

import androidx.navigation.NavController;
import app.userlogin.flow.LoginViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 *
 * This class implements the Function0 interface and provides a single method
 * that, depending on the mode, navigates back, runs a callback or passes an
 * empty password, and returns Unit.
 */
public final class ModeActionFunction implements Function0 {
    /**
     * 0 pops the back stack, 1 runs a callback, any other value clears the password.
     */
    public final int mode;
    public final Object target;

    public ModeActionFunction(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // target's type must match mode or the cast throws ClassCastException.
        switch (mode) {
            case 0:
                ((NavController) target).popBackStack();
                break;
            case 1:
                ((Function0) target).invoke();
                break;
            default:
                ((LoginViewModel) target).onPasswordChanged("");
                break;
        }
        return Unit.INSTANCE;
    }
}
