/*
 * Callback that does one of two things picked by kind. Kind 0 casts target to a NavHostController
 * and navigates home. Any other value casts target to a FocusRequester and passes it to E_2.b. A
 * target whose type does not match the kind fails with ClassCastException at the cast.
 */
package app.actions2;

import androidx.compose.ui.focus.E_2;
import androidx.compose.ui.focus.FocusRequester;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScreenActionRunner implements Function0 {
    public final int kind;
    public final Object target;

    public ScreenActionRunner(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                NavigationHelpersKt.navigateToHome((NavHostController) this.target, "");
                return Unit.INSTANCE;
            default:
                E_2.b((FocusRequester) this.target);
                return Unit.INSTANCE;
        }
    }
}
