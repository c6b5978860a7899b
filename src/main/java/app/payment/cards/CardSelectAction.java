/*
 * Runs the selection steps for one card when invoked, with no arguments. The stored index goes
 * first to the state's isSelectedItem callback, then to the event holder's onChangeState. Next,
 * the card's key goes to onSetSelectedCardKey. Last, the captured MutableState is set to true.
 */
package app.payment.cards;

import androidx.compose.runtime.MutableState;

import com.galberio.mobile.android.payment.card.list.model.SavedCardModel;

import app.function.unit.SavedCardUserEvent;
import app.function.unit.SavedCardUserState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CardSelectAction implements Function0 {
    public final SavedCardUserState val$onBack;
    public final int val$topBar;
    public final SavedCardUserEvent val$navController;
    public final SavedCardModel val$actionBar;
    public final MutableState val$onSave;

    public CardSelectAction(SavedCardUserState savedCardUserState, int index, SavedCardUserEvent savedCardUserEvent, SavedCardModel savedCardModel, MutableState mutableState2) {
        this.val$onBack = savedCardUserState;
        this.val$topBar = index;
        this.val$navController = savedCardUserEvent;
        this.val$actionBar = savedCardModel;
        this.val$onSave = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // isSelectedItem returns a callback that is called with the boxed index; its result is
        // discarded.
        this.val$onBack.isSelectedItem().invoke(Integer.valueOf(this.val$topBar));
        this.val$navController.getOnChangeState().invoke(Integer.valueOf(this.val$topBar));
        this.val$navController.getOnSetSelectedCardKey().invoke(this.val$actionBar.getKey());
        // Written last, after all three callbacks have run; Compose readers of this MutableState
        // see true on their next recomposition.
        this.val$onSave.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
