/*
 * A zero-argument click action rather than a renderer. It passes its four captured values to
 * navigateToReschedule, the same call and argument order that NavigateAction uses.
 */
package app.eldaren;

import kotlinx.coroutines.CoroutineScope;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.MutableState;
import app.dallenor.state.DalleNorOptionsState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigateRenderer implements Function0<Unit> {

    public NavigateRenderer(CoroutineScope coroutineScope, DalleNorOptionsState state, NavHostController navController, MutableState mutableState) {
        this.coroutineScope = coroutineScope;
        this.state = state;
        this.navController = navController;
        this.mutableState = mutableState;
    }

    public final CoroutineScope coroutineScope;
    public final DalleNorOptionsState state;
    public final NavHostController navController;
    /**
     * Passed through untyped; only navigateToReschedule decides what value it must hold.
     */
    public final MutableState mutableState;

    @Override
    public final Unit invoke() {
        DalleNorScreenKt.navigateToReschedule(coroutineScope, state, navController, mutableState);
        return Unit.INSTANCE;
    }
}
