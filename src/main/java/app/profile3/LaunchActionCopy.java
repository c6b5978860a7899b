/*
 * On invoke, starts a coroutine in the stored scope that builds a PutOnHoldCancelTrackingAction
 * from the done callback and the user preference and runs it; invoke returns Unit right after the
 * launch call.
 */
package app.profile3;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchActionCopy implements Function0 {
    public final CoroutineScope scope;
    public final Function0 onDone;
    public final UserDataPreference userPreference;

    public LaunchActionCopy(UserDataPreference userPreference, CoroutineScope scope, Function0 onDone) {
        this.scope = scope;
        this.onDone = onDone;
        this.userPreference = userPreference;
    }

    @Override
    public final Object invoke() {
        // The tracking object is created inside the coroutine body, so every invoke builds and
        // runs a fresh instance.
        CoroutineLauncher.launch(this.scope, null, null, (scope1, continuation) -> { new PutOnHoldCancelTrackingAction(this.onDone, this.userPreference).run(); return Unit.INSTANCE; }, 3);
        return Unit.INSTANCE;
    }
}
