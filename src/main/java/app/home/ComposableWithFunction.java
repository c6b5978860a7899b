/*
 * Composable body that draws the from-me screen from four captured values: a HomeViewModel, a
 * coroutine scope, a NavController and a three-argument function. The constructor stores them
 * once, and every invoke forwards them together with the given Composer.
 */
package app.home;

import androidx.compose.runtime.Composer;
import app.account3.HomeViewModel;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlinx.coroutines.CoroutineScope;
import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableWithFunction implements Function2 {
    public final NavController navController;
    public final CoroutineScope coroutineScope;
    public final Function3 snackbarContent;
    public final HomeViewModel viewModel;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        HomeContentKtKt.FromMeScreen(this.viewModel, this.coroutineScope, this.navController, this.snackbarContent, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }

    /**
     * The constructor's argument order differs from the order FromMeScreen takes. Each value is
     * assigned to its field by name, so take care when reordering parameters.
     */
    public ComposableWithFunction(int changed, NavController navController, CoroutineScope coroutineScope, Function3 function3, HomeViewModel homeViewModel) {
        this.viewModel = homeViewModel;
        this.coroutineScope = coroutineScope;
        this.navController = navController;
        this.snackbarContent = function3;
    }
}
