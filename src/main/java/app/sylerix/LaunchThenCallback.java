/*
 * Launches the block that RemoveEmailNoTracking builds from the preference view model on the
 * captured scope, then calls onDone. onDone is called after the launch call returns, within the
 * same invocation, so it always runs once per click.
 */
package app.sylerix;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import app.sysator.PreferenceViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchThenCallback implements Function0 {
    private final CoroutineScope scope;
    private final Function0 onDone;
    private final PreferenceViewModel gateway;

    public LaunchThenCallback(CoroutineScope scope, Function0 onDone, PreferenceViewModel gateway) {
        this.scope = scope;
        this.onDone = onDone;
        this.gateway = gateway;
    }

    @Override
    public Object invoke() {
        kotlin.jvm.functions.Function2 block = RemoveEmailNoTrackingKt.RemoveEmailNoTracking(gateway);
        CoroutineLauncher.launch(scope, null, null, block, 3);
        this.onDone.invoke();
        return Unit.INSTANCE;
    }
}
