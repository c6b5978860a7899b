/*
 * Restart-scope lambda that replays TopBar with the navigation controller and modifier captured at
 * construction.
 */
package app.login.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavHostController;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoginModifierContent implements Function2<Composer, Integer, Unit> {
    public final NavHostController viewModel;
    public final Modifier modifier;

    /**
     * The leading changed int is dropped. The field named viewModel holds a NavHostController.
     */
    public LoginModifierContent(int changed, NavHostController viewModel, Modifier modifier) {
        this.viewModel = viewModel;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Only the constant 1 goes to updateChangedFlags, not any caller flags.
        ResetPasswordComposablesKt.TopBar(this.viewModel, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
    }
}
