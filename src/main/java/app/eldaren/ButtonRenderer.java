/*
 * Restart function that redraws PayAmountButton with the options state, mutable state and
 * navigation controller captured when the composable first ran. Compose calls invoke with a
 * composer and a changed mask.
 */
package app.eldaren;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.Composer;
import app.dallenor.state.DalleNorOptionsState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ButtonRenderer implements Function2<Composer, Integer, Unit> {

    public ButtonRenderer(DalleNorOptionsState state, MutableState mutableState, NavHostController navController, int changedFlags) {
        this.state = state;
        this.mutableState = mutableState;
        this.navController = navController;
    }

    public final DalleNorOptionsState state;
    public final MutableState mutableState;
    public final NavHostController navController;

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        // Only the incoming mask is dereferenced, so a null value throws NullPointerException; its
        // value is not passed on.
        changed.getClass();
        // The value 1 sets bit 0, which Compose reads as forcing the call to recompose.
        int updated = RecomposeScopeImplKt.updateChangedFlags(1);
        DalleNorScreenKt.PayAmountButton(state, mutableState, navController, composer, updated);
        return Unit.INSTANCE;
    }
}
