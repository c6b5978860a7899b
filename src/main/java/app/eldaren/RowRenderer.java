/*
 * Restart function that redraws ContinueButton with the options state and navigation controller
 * captured at creation.
 */
package app.eldaren;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.Composer;
import app.dallenor.state.DalleNorOptionsState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RowRenderer implements Function2<Composer, Integer, Unit> {

    public RowRenderer(DalleNorOptionsState state, NavHostController navController, int changedFlags) {
        this.state = state;
        this.navController = navController;
    }

    public final DalleNorOptionsState state;
    public final NavHostController navController;

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        // The incoming mask is only null-checked; its value is not used.
        changed.getClass();
        // The forwarded mask always comes from updateChangedFlags(1), with bit 0 set.
        int updated = RecomposeScopeImplKt.updateChangedFlags(1);
        DalleNorScreenKt.ContinueButton(state, navController, composer, updated);
        return Unit.INSTANCE;
    }
}
