/*
 * Reacts to a Boolean by launching a coroutine in the captured scope. The coroutine runs
 * conditionalSuspendLambda with that value, the keyboard controller and the sheet state, so the
 * callback returns at once while the suspend work continues.
 */
package app.droplocation;

import androidx.compose.material3.SheetState;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanCollector implements Function1 {
    public final CoroutineScope scope;
    public final SoftwareKeyboardController hostView;
    public final SheetState scaffoldState;

    public BooleanCollector(CoroutineScope scope, SoftwareKeyboardController hostView, SheetState scaffoldState) {
        this.scope = scope;
        this.hostView = hostView;
        this.scaffoldState = scaffoldState;
    }

    @Override
    public final Object invoke(Object bool) {
        // Unboxing throws if the argument is null or not a Boolean, before any coroutine is
        // launched.
        boolean showBottomSheet = (Boolean) bool;
        CoroutineLauncher.launch(scope, null, null, (scope1, continuation) -> ConditionalSuspendLambdaKt.conditionalSuspendLambda(showBottomSheet, hostView, scaffoldState, continuation), 3);
        return Unit.INSTANCE;
    }
}
