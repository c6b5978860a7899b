/*
 * When invoked, launches a NameEditCancelTracker in the stored scope, giving it the view model and
 * the stored callback, and then returns Unit.
 */
package app.membership3;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import app.enrollment2.NameEditViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchScopeLambda implements Function0 {
    public final NameEditViewModel viewModel;
    public final Function0 function0;
    public final CoroutineScope scope;

    public LaunchScopeLambda(CoroutineScope coroutineScope, NameEditViewModel nameEditViewModel, Function0 function0) {
        this.scope = coroutineScope;
        this.viewModel = nameEditViewModel;
        this.function0 = function0;
    }

    @Override
    public final Object invoke() {
        CoroutineScope coroutineScope = this.scope;
        NameEditViewModel nameEditViewModel = this.viewModel;
        Function0 function0 = this.function0;

        // A new tracker is created inside the coroutine body each time it runs, with null for the
        // second and third launch arguments and 3 as the last one.
        CoroutineLauncher.launch(coroutineScope, null, null, (scope1, continuation) -> new NameEditCancelTracker(nameEditViewModel, function0).invoke(scope1, continuation), 3);
        return Unit.INSTANCE;
    }
}
