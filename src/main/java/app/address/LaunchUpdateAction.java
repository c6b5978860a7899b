/*
 * Starts a coroutine in the given scope that runs the country dropdown coroutine on the captured
 * MutableState, so the state changes asynchronously.
 */
package app.address;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchUpdateAction implements Function0 {
    public final CoroutineScope scope;
    public final MutableState flag;
    public LaunchUpdateAction(CoroutineScope scope, MutableState flag) {
        this.scope = scope;
        this.flag = flag;
    }


	    @Override
    public final Object invoke() {
		// Passes null for the two middle arguments and 3 as the last; invoke returns as soon as
		// the launch is made, without waiting for the coroutine.
		CoroutineLauncher.launch(scope, null, null, (scope1, continuation) -> new CountryDropdownCoroutine(flag).run(continuation), 3);
		return Unit.INSTANCE;
    }
}
