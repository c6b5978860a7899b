/*
 * When invoked, starts a coroutine on the captured scope whose body is a TrackEmailSuccessToast
 * built around the view model, but only if shouldLaunch was true at construction. With
 * shouldLaunch false the call does nothing and still returns Unit.
 */
package Hi;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.login.pinverification.PinViewModel;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

public final class DelayedLaunchAction implements Function0 {
    public final boolean shouldLaunch;
    public final CoroutineScope scope;
    public final PinViewModel viewModel;

    public DelayedLaunchAction(boolean shouldLaunch, CoroutineScope coroutineScope, PinViewModel pinViewModel) {
        this.shouldLaunch = shouldLaunch;
        this.scope = coroutineScope;
        this.viewModel = pinViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        if (this.shouldLaunch) {
            CoroutineLauncher.launch(this.scope, null, null, new TrackEmailSuccessToast(this.viewModel), 3);
        }
        return Unit.INSTANCE;
    }
}
