/*
 * Restart function that redraws ActionsCard with the options state, mutable state and navigation
 * controller captured at creation.
 */
package app.eldaren;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.Composer;
import app.dallenor.state.DalleNorOptionsState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposerFlagRenderer implements Function2<Composer, Integer, Unit> {

    public ComposerFlagRenderer(DalleNorOptionsState state, MutableState mutableState, NavHostController navController, int changedFlags) {
        this.state = state;
        this.mutableState = mutableState;
        this.navController = navController;
    }

    public final DalleNorOptionsState state;
    public final MutableState mutableState;
    public final NavHostController navController;

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        // This is only a null check on the incoming mask; its value is not forwarded.
        changed.getClass();
        // Here the fixed value 49 goes through updateChangedFlags, instead of the 1 used by the
        // other captured-argument renderers, so ActionsCard receives a different changed mask from
        // theirs.
        int updated = RecomposeScopeImplKt.updateChangedFlags(49);
        DalleNorScreenKt.ActionsCard(state, mutableState, navController, composer, updated);
        return Unit.INSTANCE;
    }
}
