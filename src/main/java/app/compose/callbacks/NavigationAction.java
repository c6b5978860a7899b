/*
 * Wraps a single navigateUp call on a stored navigator as a no-argument callback that returns
 * Unit.
 */
package app.compose.callbacks;

import androidx.navigation.NavHostController;
import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Navigates back; any kind other than 0 requires a NavHostController, otherwise the cast throws.
 */
public final class NavigationAction implements Function0 {
    public final int kind;
    public final NavController navRouter;

    public NavigationAction(int i, NavController navRouter) {
        this.kind = i;
        this.navRouter = navRouter;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    // Kind 0 works with any NavController, including a NavHostController.
                    this.navRouter.navigateUp();
                    return Unit.INSTANCE;
                }
            default:
                {
                    ((NavHostController) this.navRouter).navigateUp();
                    return Unit.INSTANCE;
                }
        }
    }
}
