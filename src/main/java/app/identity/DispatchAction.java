/*
 * No-argument callback whose variant chooses the body: variants 0 and 1 both invoke a wrapped
 * function, and any other value navigates up on a NavHostController.
 */
package app.identity;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DispatchAction implements Function0 {

    // Selects which action body runs in invoke()
    public final int variant;

    /**
     * Must be a Function0 for variants 0 and 1 and a NavHostController for any other variant, or
     * the cast in invoke fails.
     */
    public final Object target;

    public DispatchAction(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            case 1:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            default:
                ((NavHostController) this.target).navigateUp();
                return Unit.INSTANCE;
        }
    }
}
