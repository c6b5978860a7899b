/*
 * Wraps EditPasswordButton as a two-argument composable function. It forwards the captured
 * controller, modifier and login view model with the Composer taken from the first invoke
 * argument.
 */
package app.editpassword.ui;

import androidx.navigation.NavController;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.userlogin.flow.LoginViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierLambda implements Function2 {
    public final NavController navController;
    public final Modifier modifier;
    public final LoginViewModel loginViewModel;

    /**
     * The trailing int is ignored.
     */
    public ModifierLambda(NavController navController, Modifier modifier, LoginViewModel loginViewModel, int i) {
        this.navController = navController;
        this.modifier = modifier;
        this.loginViewModel = loginViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer. navController is later cast to NavHostController,
        // so it must hold one.
        Composer composer = (Composer) obj;
        // Always sends RecomposeScopeImplKt.updateChangedFlags(49), a fixed value independent of the caller's changed flags.
        EditPasswordScreenKt.EditPasswordButton((androidx.navigation.NavHostController) this.navController, this.modifier, this.loginViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(49));
        return Unit.INSTANCE;
    }
}
