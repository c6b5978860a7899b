/*
 * Invoking it pops the top entry off the stored NavController's back stack; the boolean that
 * popBackStack returns is dropped and Unit is returned.
 */
package app.compose.screens;

import androidx.navigation.NavController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewModelRefresher implements Function0 {

    public final NavController viewModel;

    public ViewModelRefresher(NavController navController2) {
        this.viewModel = navController2;
    }

    @Override
    public final Object invoke() {
        this.viewModel.popBackStack();
        return Unit.INSTANCE;
    }
}
