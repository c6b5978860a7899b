/*
 * When invoked, starts a NameEditSaveTracker for the stored view model in the stored coroutine
 * scope and then calls the stored one-argument callback with an empty list.
 */
package app.membership3;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import app.enrollment2.NameEditViewModel;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LaunchAndNotifyLambda implements Function0 {
    public final NameEditViewModel viewModel;
    public final Function1 function1;
    public final CoroutineScope scope;

    public LaunchAndNotifyLambda(CoroutineScope coroutineScope, Function1 function1, NameEditViewModel nameEditViewModel) {
        this.scope = coroutineScope;
        this.function1 = function1;
        this.viewModel = nameEditViewModel;
    }

    @Override
    public final Object invoke() {
        // Fields are read into locals, and the coroutine lambda captures these locals.
        CoroutineScope coroutineScope = this.scope;
        Function1 function1 = this.function1;
        NameEditViewModel nameEditViewModel = this.viewModel;

        // Starts the tracker in the scope, then hands an empty list to the callback
        CoroutineLauncher.launch(coroutineScope, null, null, (scope1, continuation) -> new NameEditSaveTracker(nameEditViewModel).invoke(scope1, continuation), 3);
        // The code does not wait on the launched work before making this call; the list passed is
        // Kotlin's shared EmptyList instance.
        function1.invoke(EmptyList.INSTANCE);
        return Unit.INSTANCE;
    }
}
