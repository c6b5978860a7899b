package app.address;

import coroutines.CoroutineLauncher;
import coroutines.CoroutineScope;
import runtime.MutableState2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Function0 that starts a country-dropdown coroutine on the captured scope.
 */
public final class LaunchUpdateAction implements Function0 {
    public final CoroutineScope scope;
    public final MutableState2 flag;
    public LaunchUpdateAction(CoroutineScope scope, MutableState2 flag) {
        this.scope = scope;
        this.flag = flag;
    }


	    @Override
    public final Object invoke() {
		// The two nulls and the trailing 3 are passed through to the launcher unchanged.
		CoroutineLauncher.launch(scope, null, null, new CountryDropdownCoroutine(flag, null), 3);
		return Unit.INSTANCE;
    }
}
