/*
 * Function0 that launches a coroutine in the captured scope, which runs
 * AddressCountryDropdownSuspendLambda on the captured address state; invoke returns Unit once the
 * launch call returns.
 */
package app.address;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;
import coroutines.CoroutineLauncher;

public final class LaunchScopeLambda implements Function0 {
    public final CoroutineScope coroutineScope;
    public final MutableState addressState;
    public LaunchScopeLambda(CoroutineScope coroutineScope, MutableState addressState) { this.coroutineScope = coroutineScope; this.addressState = addressState; }

    @Override
    public final Object invoke() {
        // A new suspend lambda is built on each invoke, so repeated calls start separate work.
        AddressCountryDropdownSuspendLambda coroutineLambda = new AddressCountryDropdownSuspendLambda(this.addressState);
        CoroutineLauncher.launch( this.coroutineScope, null, null, (scope1, continuation) -> coroutineLambda.invoke(continuation), 3 );
        return Unit.INSTANCE;
    }
}
