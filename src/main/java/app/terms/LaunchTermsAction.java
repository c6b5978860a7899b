/*
 * Starts a coroutine in the captured scope that runs a LoginCoroutine on the captured sheet state.
 * It returns whatever CoroutineLauncher.launch gives back.
 */
package app.terms;

import androidx.compose.material3.SheetState;

import coroutines.CoroutineLauncher;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function0;

public final class LaunchTermsAction implements Function0 {
    public final SheetState $sheetState;
    public final CoroutineScope $scope;

    public LaunchTermsAction(SheetState sheetState, CoroutineScope scope) {
        this.$scope = scope;
        this.$sheetState = sheetState;
    }

    @Override
    public final Object invoke() {
        // A new LoginCoroutine is created inside each launched block, so every invocation works on
        // its own instance bound to the same sheet state.
        return CoroutineLauncher.launch(this.$scope, null, null, (scope1, continuation) -> new LoginCoroutine(this.$sheetState).run(continuation), 3);
    }
}
