/*
 * Mode 0 pops the nav controller's back stack and returns Unit; any other mode returns whatever e
 * on the target's b field yields.
 */
package app.navigation.screens;

import androidx.navigation.NavHostController;
public final class TargetActionInvoker implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final Object target;
    public TargetActionInvoker(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                ((NavHostController) this.target).popBackStack();
                return kotlin.Unit.INSTANCE;
            default:
                return ((androidx.compose.foundation.lazy.layout.v0_2) this.target).b.e();
        }
    }
}
