/*
 * A callback that goes back one destination by popping the captured controller's back stack. The
 * Boolean result of the pop is dropped and Unit is returned.
 */
package app.ship.ui;

import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RefreshAction implements Function0 {
    public final NavController navController;
    
    public RefreshAction(NavController navController) {
        this.navController = navController;
    }
    
    @Override
    public final Object invoke() {
        navController.popBackStack();
        return Unit.INSTANCE;
    }
}
