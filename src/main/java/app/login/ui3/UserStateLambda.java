/*
 * Starts navigation to profile creation when invoked, handing the stored NavHostController,
 * coroutine scope and refresh flag to LoginScreens.navigateToCreateProfile and then returning
 * Unit.
 */
package app.login.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

import androidx.navigation.NavHostController;

public final class UserStateLambda implements Function0 {
    public final NavHostController navigator;
    public final CoroutineScope scope;
    /**
     * The flag is fixed at construction, so each invocation passes the same value.
     */
    public final boolean forceRefresh;

    public UserStateLambda(NavHostController navigator, CoroutineScope scope, boolean forceRefresh) {
        this.navigator = navigator;
        this.scope = scope;
        this.forceRefresh = forceRefresh;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        LoginScreens.navigateToCreateProfile(navigator, scope, forceRefresh);
        return Unit.INSTANCE;
    }
}
