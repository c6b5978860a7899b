/*
 * Action that, when invoked, launches a SyncTask in the captured scope and then opens the add/edit
 * card screen, using the state's addCardFrom and countryCode with the controller.
 */
package app.payment.cards;

import androidx.navigation.NavHostController;

import app.function.unit.SavedCardUserState;
import app.payment.ui.ChangeDeliveryScreens;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SyncAndLaunch implements Function0 {
    public final NavHostController val$actionBar;
    public final CoroutineScope val$card;
    public final SavedCardUserState val$onBack;

    public SyncAndLaunch(CoroutineScope coroutineScope, NavHostController navController2, SavedCardUserState savedCardUserState) {
        this.val$card = coroutineScope;
        this.val$actionBar = navController2;
        this.val$onBack = savedCardUserState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // SyncTask is built with 2 and null; the launch call comes before navigation within the
        // same invocation.
        CoroutineLauncher.launch(this.val$card, null, null, new SyncTask(2, null), 3);
        SavedCardUserState savedCardUserState = this.val$onBack;
        // addCardFrom and countryCode are read at invoke time, so changes made to the state after
        // construction are used.
        ChangeDeliveryScreens.NavigateToAddEditCard(savedCardUserState.addCardFrom, 8, this.val$actionBar, savedCardUserState.countryCode);
        return Unit.INSTANCE;
    }
}
