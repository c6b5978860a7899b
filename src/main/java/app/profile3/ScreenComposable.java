/*
 * Replays UserPreferencesScreenKt.ProfileBottomSheet with a stored account state, account event
 * object, coroutine scope, NavHostController and back callback.
 */
package app.profile3;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.Composer;

import app.account.AccountUserEvent;
import app.account.AccountUserState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenComposable implements Function2 {
    public final AccountUserState state;
    public final AccountUserEvent preferenceList;
    public final CoroutineScope scope;
    public final NavHostController navigator;
    public final Function0 onBack;

    /**
     * The trailing int is not kept, so every invoke passes the constant mask updateChangedFlags(1)
     * and ignores changed.
     */
    public ScreenComposable(AccountUserState accountUserState, AccountUserEvent accountUserEvent, CoroutineScope coroutineScope, NavHostController navController, Function0 onBack, int unusedFlags) {
        this.state = accountUserState;
        this.preferenceList = accountUserEvent;
        this.scope = coroutineScope;
        this.navigator = navController;
        this.onBack = onBack;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The field named preferenceList holds the AccountUserEvent and is passed second, right
        // after state.
        UserPreferencesScreenKt.ProfileBottomSheet(this.state, this.preferenceList, this.scope, this.navigator, this.onBack, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
