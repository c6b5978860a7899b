/*
 * Function0 that picks its work from kind. Kind 0 pops one NavHostController back stack entry.
 * Kind 1 invokes the wrapped Function0. Any other kind passes an empty string to
 * LoginViewModel.onPasswordChanged.
 */
package obnovio.ui;

import androidx.navigation.NavHostController;

import app.userlogin.flow.LoginViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PopBackAction implements Function0 {
    public final int kind;
    public final Object value;

    public PopBackAction(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // The Boolean result of popBackStack is dropped, so a call with nothing to pop goes
            // unnoticed.
            case 0:
                ((NavHostController) this.value).popBackStack();
                return Unit.INSTANCE;
            case 1:
                ((Function0) this.value).invoke();
                return Unit.INSTANCE;
            default:
                ((LoginViewModel) this.value).onPasswordChanged("");
                return Unit.INSTANCE;
        }
    }
}
