package app.profile3;

import androidx.compose.runtime.Composer;

import app.account.AccountUserEvent;
import app.account.AccountUserState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Compose callback that re-renders ProfileBottomSheet with the captured state, event holder,
 * scope, navigator and back action.
 */
public final class ScreenComposable implements Function2 {
    public final AccountUserState state;
    public final AccountUserEvent preferenceList;
    public final gs.I_2 scope;
    public final W2.c0_2 navigator;
    public final Function0 onBack;

    /**
     * unusedFlags is not stored; the changed value passed on is always built from 1.
     */
    public ScreenComposable(AccountUserState accountUserState, AccountUserEvent accountUserEvent, gs.I_2 coroutineScope, W2.c0_2 navController, Function0 onBack, int unusedFlags) {
        this.state = accountUserState;
        this.preferenceList = accountUserEvent;
        this.scope = coroutineScope;
        this.navigator = navController;
        this.onBack = onBack;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The runtime changed argument is ignored.
        UserPreferencesScreenKt.ProfileBottomSheet(this.state, this.preferenceList, this.scope, this.navigator, this.onBack, (Composer) composer, F0.U0_2.a(1));
        return Unit.a;
    }
}
