/*
 * Navigates up once on the held NavHostController each time it is invoked. Both variant branches
 * make the same navigateUp call, the second through a NavController cast, and both return Unit.
 */
package app.sylerix;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

/**
 * The variant only picks between two branches with the same effect.
 */
public final class ActionRunner implements Function0 {
    // Selects which lambda body runs.
    public final int variant;
    public final NavHostController navController;

    public ActionRunner(int variant, NavHostController navController) {
        this.variant = variant;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                navController.navigateUp();
                return Unit.INSTANCE;
            default:
                ((NavController) navController).navigateUp();
                return Unit.INSTANCE;
        }
    }

}
