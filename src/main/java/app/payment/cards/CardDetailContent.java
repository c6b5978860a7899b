/*
 * Holds the arguments for one SavedCardItem call and replays them each time Compose invokes it
 * with a Composer and an int. The constructor captures a card index, the card model, the user
 * state, the event holder, a NavHostController, a three-argument function and a changed mask.
 * invoke adds the composer and hands everything to SavedCardItem, so the item can be drawn again
 * without going back to the code that built it.
 */
package app.payment.cards;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.payment.card.list.model.SavedCardModel;

import app.function.unit.SavedCardUserEvent;
import app.function.unit.SavedCardUserState;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class CardDetailContent implements Function2 {
    public final int switching_field;
    public final SavedCardModel val$actionBar;
    public final SavedCardUserState val$topBar;
    public final SavedCardUserEvent val$navController;
    public final NavHostController val$onBack;
    public final Function3 val$uiRule_Shell;
    /**
     * Changed mask from the creator; invoke sets bit 0 on it and normalizes it with
     * updateChangedFlags before passing it on.
     */
    public final int val$onSave;

    public CardDetailContent(int index, SavedCardModel savedCardModel, SavedCardUserState savedCardUserState, SavedCardUserEvent savedCardUserEvent, NavHostController navController2, Function3 function3, int changed) {
        this.switching_field = index;
        this.val$actionBar = savedCardModel;
        this.val$topBar = savedCardUserState;
        this.val$navController = savedCardUserEvent;
        this.val$onBack = navController2;
        this.val$uiRule_Shell = function3;
        this.val$onSave = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        SavedCardModel savedCardModel = this.val$actionBar;
        SavedCardUserState savedCardUserState = this.val$topBar;
        SavedCardUserEvent savedCardUserEvent = this.val$navController;
        NavHostController navController2 = this.val$onBack;
        Function3 function3 = this.val$uiRule_Shell;
        SavedCardItemKt.SavedCardItem(this.switching_field, savedCardModel, savedCardUserState, savedCardUserEvent, navController2, function3, composer, RecomposeScopeImplKt.updateChangedFlags(this.val$onSave | 1));
        return Unit.INSTANCE;
    }
}
