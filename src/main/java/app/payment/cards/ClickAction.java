/*
 * Back action whose behaviour is chosen by switching_field. With 0, the three objects are a
 * SavedCardUserState, a Context and a NavHostController. If the state's getAddCardFrom() equals 6,
 * it calls NativeUiBridge.finishWithResult; otherwise it navigates up. Any other variant treats
 * the objects as a CoroutineScope, a SheetState and a MutableState, and launches a
 * ResetFlagAndAwaitAction in that scope.
 */
package app.payment.cards;

import androidx.compose.runtime.MutableState;

import android.content.Context;

import androidx.compose.material3.SheetState;

import app.forms.NativeUiBridge;
import app.function.unit.SavedCardUserState;
import app.delivery4.ResetFlagAndAwaitAction;

import androidx.navigation.NavHostController;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickAction implements Function0 {
    public final int switching_field;
    public final Object val$actionBar;
    public final Object val$onBack;
    public final Object val$onSave;

    /**
     * The second argument goes to val$onSave and the third to val$onBack, so callers must pass
     * them in the order each variant casts them.
     */
    public ClickAction(Object first, Object second, Object third, int variant) {
        this.switching_field = variant;
        this.val$actionBar = first;
        this.val$onSave = second;
        this.val$onBack = third;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                SavedCardUserState savedCardUserState = (SavedCardUserState) this.val$actionBar;
                Context context = (Context) this.val$onSave;
                NavHostController navController2 = (NavHostController) this.val$onBack;
                // Only the exact value 6 takes the finish branch, and it returns before
                // navigateUp, so the two never both run.
                if (savedCardUserState.getAddCardFrom() == 6) {
                    NativeUiBridge.finishWithResult(context, null, 2);
                    return Unit.INSTANCE;
                }
                navController2.navigateUp();
                return Unit.INSTANCE;
            default:
                // Only the MutableState and SheetState go into the action; the scope is used just
                // to launch it.
                CoroutineLauncher.launch((CoroutineScope) this.val$actionBar, null, null, new ResetFlagAndAwaitAction((MutableState) this.val$onBack, (SheetState) this.val$onSave), 3);
                return Unit.INSTANCE;
        }
    }
}
