/*
 * On invoke, starts work on the stored coroutine scope that runs a UsernameCopiedLogger for the
 * success state, then returns Unit.
 */
package app.account.ui;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import quatetor.QuateTorSuccessState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScopedModelAction implements Function0 {
    public final CoroutineScope scope;
    public final QuateTorSuccessState successState;

    public ScopedModelAction(CoroutineScope taskScope, QuateTorSuccessState quateTorSuccessState) {
        this.scope = taskScope;
        this.successState = quateTorSuccessState;
    }

    @Override
    public final Object invoke() {
        UsernameCopiedLogger logger = new UsernameCopiedLogger(this.successState);
        // The logger is built before launch, but its invoke runs only inside the lambda handed to
        // CoroutineLauncher.launch.
        CoroutineLauncher.launch(this.scope, null, null, (kotlin.jvm.functions.Function2) (s, c) -> { logger.invoke(); return Unit.INSTANCE; }, 3);
        return Unit.INSTANCE;
    }
}
