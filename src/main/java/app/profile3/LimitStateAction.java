/*
 * Confirm handler for the account dialog, which branches on the dialog type's position. The first
 * two types navigate to membership details, and only LIMIT also launches a TrackEmailLimitProceed
 * coroutine first. The third type calls reactivateMembership with true. Every handled type ends by
 * calling dismissDialog.
 */
package app.profile3;

import app.account.AccountUserEvent;
import app.account.AccountUserState;

import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LimitStateAction implements Function0 {
    public final DialogType answerItem;
    public final CoroutineScope scope;
    public final AccountUserState state;
    public final NavController navController;
    public final AccountUserEvent event;

    public LimitStateAction(DialogType answerItem, CoroutineScope scope, AccountUserState state, NavController navController, AccountUserEvent event) {
        this.answerItem = answerItem;
        this.scope = scope;
        this.state = state;
        this.navController = navController;
        this.event = event;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Branches on the ordinal, so reordering DialogType constants changes which path each
        // answer takes.
        int ordinal = this.answerItem.ordinal();
        AccountUserEvent accountUserEvent = this.event;
        // Ordinals 0 and 1 share the navigation path. Within that path only LIMIT is tracked, so
        // the other type navigates without tracking.
        if (ordinal == 0 || ordinal == 1) {
            DialogType limitItem = DialogType.LIMIT;
            DialogType currentItem = this.answerItem;
            AccountUserState accountUserState = this.state;
            if (currentItem == limitItem) {
                CoroutineLauncher.launch(this.scope, null, null, (scope1, continuation) -> { TrackEmailLimitProceedKt.TrackEmailLimitProceed(accountUserState); return Unit.INSTANCE; }, 3);
            }
            // navController is declared as a NavController but cast to NavHostController here. A
            // controller of any other type fails with ClassCastException.
            UserPreferencesScreenKt.navigateToMembershipDetails(accountUserState, (NavHostController) this.navController);
        } else if (ordinal == 2) {
            accountUserEvent.getReactivateMembership().invoke(Boolean.TRUE);
        } else {
            // An ordinal above 2 throws before dismissDialog runs, so any new DialogType constant
            // needs its own branch here.
            throw new NoWhenBranchMatchedException();
        }
        accountUserEvent.getDismissDialog().invoke();
        return Unit.INSTANCE;
    }
}
