/*
 * Restart function that redraws OptionsCard from the options state and navigation controller
 * captured when the composable first ran.
 */
package app.eldaren;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.Composer;
import app.dallenor.state.DalleNorOptionsState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HoldRenderer implements Function2<Composer, Integer, Unit> {

    public HoldRenderer(DalleNorOptionsState state, NavHostController navController, int changedFlags) {
        this.state = state;
        this.navController = navController;
    }

    public final DalleNorOptionsState state;
    public final NavHostController navController;

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        // The incoming mask is only null-checked and is not forwarded.
        changed.getClass();
        // The mask sent on is always updateChangedFlags(1), starting from bit 0 alone.
        int updated = RecomposeScopeImplKt.updateChangedFlags(1);
        DalleNorScreenKt.OptionsCard(state, navController, composer, updated);
        return Unit.INSTANCE;
    }
}
