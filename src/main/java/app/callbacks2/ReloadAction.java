/*
 * Callback that pops the back stack of the captured navigation controller and returns Unit.
 */
package app.callbacks2;

import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReloadAction implements Function0 {
    /**
     * Despite its name, this field holds the NavHostController whose back stack is popped.
     */
    public final NavHostController state;

    public ReloadAction(NavHostController navController) {
        this.state = navController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.state.popBackStack();
        return Unit.INSTANCE;
    }
}
