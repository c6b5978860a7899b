/*
 * On invoke, builds a ResetFlagCoroutine from the captured MutableState and SheetState, launches
 * it in the captured scope, and then returns Unit.
 */
package app.preferences.ui;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.MutableState;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SubmitLambda implements Function0 {
    public final CoroutineScope scope;
    public final MutableState state;
    public final SheetState colors;

    public SubmitLambda(MutableState state, SheetState colors, CoroutineScope scope) {
        this.scope = scope;
        this.state = state;
        this.colors = colors;
    }

    @Override
    public final Object invoke() {
        ResetFlagCoroutine coroutine = new ResetFlagCoroutine(this.state, this.colors);
        // The lambda adapts the coroutine to a two-argument block. It drops the scope argument and
        // passes only the continuation to coroutine.invoke.
        CoroutineLauncher.launch(this.scope, null, null, (scope1, continuation) -> coroutine.invoke(continuation), 3);
        return Unit.INSTANCE;
    }
}
