/*
 * Turns a plain callback into one that runs transform inside a new coroutine started in augment.
 * As a result, invoke may return before transform has run.
 */
package app.ship.ui;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchAction implements Function0 {
    public final CoroutineScope augment;
    public final Function0 transform;

    public LaunchAction(CoroutineScope augment, Function0 transform) {
        this.augment = augment;
        this.transform = transform;
    }

    @Override
    public Object invoke() {
        // The coroutine body ignores its scope and continuation arguments and only calls
        // transform.
        CoroutineLauncher.launch(augment, null, null, (scope1, continuation) -> { transform.invoke(); return Unit.INSTANCE; }, 3);
        return Unit.INSTANCE;
    }
}
