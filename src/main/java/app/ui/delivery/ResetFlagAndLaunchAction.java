package app.ui.delivery;

import androidx.compose.material3.SheetState;

import kotlinx.coroutines.CoroutineScope;
import coroutines.CoroutineLauncher;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 *
 * This class implements the Function0 interface and provides a single method
 * that launches a coroutine with the sheet state, clears the flag and returns Unit.
 */
public final class ResetFlagAndLaunchAction implements Function0 {
    public final CoroutineScope scope;
    public final MutableState flag;
    public final SheetState sheetState;

    /**
     * The constructor takes scope last, but it is stored first.
     */
    public ResetFlagAndLaunchAction(MutableState flag, SheetState sheetState, CoroutineScope scope) {
        this.scope = scope;
        this.flag = flag;
        this.sheetState = sheetState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The null continuation is replaced when the launch starts the block.
        SuspendActionLambda block = new SuspendActionLambda(this.sheetState);
        // Launched, not awaited; the flag is cleared at once.
        CoroutineLauncher.launch(this.scope, null, null, block, 3);
        Boolean falseValue = Boolean.FALSE;
        this.flag.setValue(falseValue);
        return Unit.INSTANCE;
    }
}
