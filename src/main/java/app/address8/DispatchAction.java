/*
 * Packs two different back actions into one Function0, chosen by an int. Variant 0 calls
 * handleBackNavigation; any other value launches a BackEventLambda coroutine and then pops the
 * navigation back stack. The three Object slots change meaning with the variant, so callers must
 * pass them in the order and with the types the chosen branch casts to; otherwise a
 * ClassCastException is thrown.
 */
package app.address8;

import androidx.navigation.NavHostController;
import androidx.navigation.NavController;

import addressbook.AddressBookViewModel;

import android.content.Context;

import app.account.ui.BackEventLambda;

import kotlinx.coroutines.CoroutineScope;
import coroutines.CoroutineLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import quatetor.QuateTorState;

public final class DispatchAction implements Function0 {

    /**
     * Only 0 is special; 1, 5 or -1 all take the default branch.
     */
    public final int variant;

    public final Object first;

    public final Object second;

    public final Object third;

    public DispatchAction(Object obj, Object obj2, Object obj3, int i) {
        this.variant = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                AddressBookContentsKt.handleBackNavigation((AddressBookViewModel) this.first, (Context) this.second, (NavHostController) this.third);
                return Unit.INSTANCE;
            default:
                CoroutineScope coroutineScope = (CoroutineScope) this.first;
                NavController navController = (NavController) this.second;
                QuateTorState quateTorState = (QuateTorState) this.third;
                // The QuateTorState is captured by the coroutine body and handed to
                // BackEventLambda when the coroutine runs.
                CoroutineLauncher.launch(coroutineScope, null, null, (scope1, continuation) -> new BackEventLambda(quateTorState).invoke(scope1, (kotlin.coroutines.Continuation) continuation), 3);
                navController.popBackStack();
                return Unit.INSTANCE;
        }
    }
}
