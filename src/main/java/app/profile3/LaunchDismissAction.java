/*
 * Click handler that launches a coroutine in the captured scope. The coroutine calls
 * SetFlagFalseThenWait with the flag state and the sheet state. invoke returns whatever the launch
 * call returns, not Unit.
 */
package app.profile3;

import androidx.compose.material3.SheetState;

import androidx.compose.runtime.MutableState;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function0;

public final class LaunchDismissAction implements Function0 {
    public final CoroutineScope scope;
    public final SheetState dialogState;
    public final MutableState flagState;

    public LaunchDismissAction(MutableState flagState, SheetState dialogState, CoroutineScope scope) {
        this.scope = scope;
        this.dialogState = dialogState;
        this.flagState = flagState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The launched block hands its continuation to SetFlagFalseThenWait, so that suspend
        // function runs inside the new coroutine.
        return CoroutineLauncher.launch(this.scope, null, null, (scope1, continuation) -> SetFlagFalseThenWaitKt.SetFlagFalseThenWait(this.flagState, this.dialogState, continuation), 3);
    }
}
