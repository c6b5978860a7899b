/*
 * Runs one of three no-argument actions chosen by kind. Kind 0 calls navigateUp, kind 1 passes an
 * empty string to onPasswordChanged, and any other kind invokes a wrapped Function0.
 */
package app.home;

import app.login2.LoginViewModel;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeAction implements Function0 {
    public final int kind;
    public final Object target;

    public InvokeAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Any kind other than 0 or 1, including negative values, takes the default branch and
        // casts the target to Function0.
        switch (this.kind) {
            case 0:
                ((NavHostController) this.target).navigateUp();
                return Unit.INSTANCE;
            case 1:
                ((LoginViewModel) this.target).onPasswordChanged("");
                return Unit.INSTANCE;
            default:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
        }
    }
}
