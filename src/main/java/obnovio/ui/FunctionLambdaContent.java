/*
 * Recompose lambda that re-runs ObnoVioConfirmationScreensKtKt.ObnoVioConfirmationRoute with the
 * captured navController, content slot and view model. Each recomposition redraws the confirmation
 * route from the same objects.
 */
package obnovio.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavHostController;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import upload.claims.ObnoVioViewModel;

public final class FunctionLambdaContent implements Function2 {
    public final Function3 content;
    public final NavHostController navController;
    public final ObnoVioViewModel viewModel;

    /**
     * The trailing int is accepted but not kept. invoke also ignores its changed argument and
     * passes updateChangedFlags(1) instead.
     */
    public FunctionLambdaContent(NavHostController navController, Function3 content, ObnoVioViewModel viewModel, int i) {
        this.navController = navController;
        this.content = content;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        ObnoVioConfirmationScreensKtKt.ObnoVioConfirmationRoute(this.navController, this.content, this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
