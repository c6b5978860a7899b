package app.membership3;

import app.enrollment2.NameEditViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Launches the cancel tracker in the captured scope. The callback is handed to the tracker instead
 * of being called here, so this method returns before the callback runs.
 */
public final class LaunchScopeLambda implements Function0 {
    public final NameEditViewModel viewModel;
    public final Function0 function0;
    public final gs.I_2 scope;

    public LaunchScopeLambda(gs.I_2 coroutineScope, NameEditViewModel nameEditViewModel, Function0 function0) {
        this.scope = coroutineScope;
        this.viewModel = nameEditViewModel;
        this.function0 = function0;
    }

    @Override
    public final Object invoke() {
        gs.I_2 coroutineScope = this.scope;
        NameEditViewModel nameEditViewModel = this.viewModel;
        Function0 function0 = this.function0;

        gs.h_2.b(coroutineScope, null, null, new NameEditCancelTracker(nameEditViewModel, function0, null), 3);
        return Unit.INSTANCE;
    }
}
