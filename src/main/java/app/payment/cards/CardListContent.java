/*
 * Stores the eleven values that renderCard needs and replays the call when Compose invokes it with
 * a Composer. The values stay fixed for the life of the object, so a new instance is needed
 * whenever any of them changes. Field names do not follow the constructor's order: val$onSave
 * holds the state, val$topBar the event holder, val$onBack the MutableState and val$uiRule_Shell
 * the changed mask. invoke unboxes and ignores its int argument.
 */
package app.payment.cards;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.payment.card.list.model.SavedCardModel;

import app.function.unit.SavedCardUserEvent;
import app.function.unit.SavedCardUserState;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class CardListContent implements Function2 {
    public final int switching_field;
    public final SavedCardModel val$actionBar;
    public final MutableState val$onBack;
    public final SavedCardUserState val$onSave;
    public final SavedCardUserEvent val$topBar;
    /**
     * Changed mask; it is the constructor's last argument, and invoke ORs in bit 0 before
     * updateChangedFlags.
     */
    public final int val$uiRule_Shell;
    public final Function0 val$uiRulesForTPIDs_FC;
    public final Function3 val$uiRulesForTPIDs_HHG;
    public final NavHostController val$uiRulesForTPIDs_Shell;
    /**
     * Second of the two strings; renderCard receives val$uiRulesforTPID first and this one second,
     * matching the constructor's str and str2.
     */
    public final String val$uiRulesforTPID;
    public final String val$uiRulesforTPIDs_HHD;
    public final Function0 val$uiRulesforTPIDs_thenReturn;

    public CardListContent(int index, SavedCardModel savedCardModel, SavedCardUserState savedCardUserState, SavedCardUserEvent savedCardUserEvent, NavHostController navController2, Function3 function3, MutableState mutableState2, String str, String str2, Function0 function0, Function0 function02, int changed) {
        this.switching_field = index;
        this.val$actionBar = savedCardModel;
        this.val$onSave = savedCardUserState;
        this.val$topBar = savedCardUserEvent;
        this.val$uiRulesForTPIDs_Shell = navController2;
        this.val$uiRulesForTPIDs_HHG = function3;
        this.val$onBack = mutableState2;
        this.val$uiRulesforTPID = str;
        this.val$uiRulesforTPIDs_HHD = str2;
        this.val$uiRulesForTPIDs_FC = function0;
        this.val$uiRulesforTPIDs_thenReturn = function02;
        this.val$uiRule_Shell = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The trailing 0 is passed as a separate fourth int after the adjusted mask and is not
        // derived from any field.
        SavedCardItemKt.renderCard(this.switching_field, this.val$actionBar, this.val$onSave, this.val$topBar, this.val$uiRulesForTPIDs_Shell, this.val$uiRulesForTPIDs_HHG, this.val$onBack, this.val$uiRulesforTPID, this.val$uiRulesforTPIDs_HHD, this.val$uiRulesForTPIDs_FC, this.val$uiRulesforTPIDs_thenReturn, composer, RecomposeScopeImplKt.updateChangedFlags(this.val$uiRule_Shell | 1), 0);
        return Unit.INSTANCE;
    }
}
