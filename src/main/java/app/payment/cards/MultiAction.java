/*
 * A no-argument navigation action with three behaviours chosen by switching_field. Variant 0 ends
 * the flow or navigates up based on the state's addCardFrom. Variant 1 launches a
 * BackArrowExitTracker and navigates up. Any other value launches a CancelNameEditAction and
 * navigates up. The same three fields hold different types per variant, so each constructor call
 * must put each object where its variant expects it.
 */
package app.payment.cards;

import androidx.navigation.NavHostController;

import app.payment.ui.BackArrowExitTracker;

import android.content.Context;

import app.checkout3.WelviNixCheckoutUserState;
import app.function.unit.SavedCardUserState;
import app.forms.NativeUiBridge;
import app.profile2.CancelNameEditAction;

import com.galberio.mobile.android.login.userlogin.model.UserDataPreference;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MultiAction implements Function0 {
    public final int switching_field;
    public final Object val$actionBar;
    public final Object val$card;
    public final Object val$onBack;

    /**
     * Stores first in val$card, second in val$actionBar and third in val$onBack. Variant 2
     * therefore expects (scope, controller, preference), while variant 1 here would expect (scope,
     * checkout state, controller).
     */
    public MultiAction(Object first, Object second, Object third, int variant) {
        this.switching_field = variant;
        this.val$card = first;
        this.val$actionBar = second;
        this.val$onBack = third;
    }

    /**
     * Fixes the variant at 1 and maps its arguments to the slots case 1 reads, so the parameter
     * order here is free.
     */
    public MultiAction(NavHostController navController2, WelviNixCheckoutUserState welviNixCheckoutUserState, CoroutineScope coroutineScope) {
        this.switching_field = 1;
        this.val$card = coroutineScope;
        this.val$onBack = navController2;
        this.val$actionBar = welviNixCheckoutUserState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.switching_field) {
            case 0: {
                SavedCardUserState savedCardUserState = (SavedCardUserState) this.val$card;
                Context context = (Context) this.val$actionBar;
                NavHostController navController2 = (NavHostController) this.val$onBack;
                // Reads the field addCardFrom directly; only the exact value 6 finishes through
                // NativeUiBridge, and it returns before navigateUp.
                if (savedCardUserState.addCardFrom == 6) {
                    NativeUiBridge.finishWithResult(context, null, 2);
                    return Unit.INSTANCE;
                }
                navController2.navigateUp();
                return Unit.INSTANCE;
            }
            case 1: {
                CoroutineScope coroutineScope = (CoroutineScope) this.val$card;
                NavHostController navController2 = (NavHostController) this.val$onBack;
                WelviNixCheckoutUserState welviNixCheckoutUserState = (WelviNixCheckoutUserState) this.val$actionBar;
                // The tracker receives the checkout state and null, and is started before
                // navigateUp runs in this same invocation.
                CoroutineLauncher.launch(coroutineScope, null, null, new BackArrowExitTracker(welviNixCheckoutUserState, null), 3);
                navController2.navigateUp();
                return Unit.INSTANCE;
            }
            default: {
                CoroutineScope coroutineScope = (CoroutineScope) this.val$card;
                NavHostController navController2 = (NavHostController) this.val$actionBar;
                UserDataPreference userDataPreference = (UserDataPreference) this.val$onBack;
                // The cancel action is built from the preference alone; navigateUp follows the
                // launch call.
                CoroutineLauncher.launch(coroutineScope, null, null, new CancelNameEditAction(userDataPreference), 3);
                navController2.navigateUp();
                return Unit.INSTANCE;
            }
        }
    }
}
