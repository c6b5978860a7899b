/*
 * Compose content lambda that calls TokenScreen.showScreen with the stored session view model,
 * navigation controller and content callback each time the composer invokes it.
 */
package app.auth.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import androidx.navigation.NavHostController;
import app.session3.AuthSessionViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AuthStateContent implements Function2 {
    public final AuthSessionViewModel viewModel;
    public final NavHostController state;
    public final Function3 content;

    public AuthStateContent(int i, AuthSessionViewModel authSessionViewModel, NavHostController navController2, Function3 function3) {
        this.viewModel = authSessionViewModel;
        this.state = navController2;
        this.content = function3;
    }

    @Override
    public final Object invoke(Object segment, Object batch) {
        Composer composer = (Composer) segment;
        ((Integer) batch).getClass();
        // The changed mask comes from the constant 1 alone, and the second invoke argument is only
        // cast to Integer, so a non-Integer value there throws ClassCastException.
        TokenScreen.showScreen(RecomposeScopeImplKt.updateChangedFlags(1), this.viewModel, this.state, composer, this.content);
        return Unit.INSTANCE;
    }
}
