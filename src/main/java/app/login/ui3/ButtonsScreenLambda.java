/*
 * Adapts LoginScreens.TempEmailContent to a two-argument function. The constructor captures the
 * navigator, the view model and two callbacks, and each invoke call renders that content with them
 * and the Composer given as the first argument.
 */
package app.login.ui3;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.navigation.NavHostController;

import quatetor.SendTempEmailState;

public final class ButtonsScreenLambda implements Function2 {
    public final NavHostController navigator;
    public final SendTempEmailState viewModel;
    public final Function0 onPrimary;
    public final Function0 onSecondary;

    public ButtonsScreenLambda(NavHostController navigator, SendTempEmailState viewModel, Function0 onPrimary,
            Function0 onSecondary, int changed) {
        this.navigator = navigator;
        this.viewModel = viewModel;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        // The changed flags are rebuilt from the constant 1 on every call, so each invocation
        // passes identical flags.
        LoginScreens.TempEmailContent(navigator, viewModel, onPrimary, onSecondary, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
