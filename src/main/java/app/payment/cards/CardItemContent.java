/*
 * Captures an index, a saved card model, the user state and a changed mask, and redraws
 * ExpiryNotice with them on each invoke. The int argument is ignored, and the stored mask has bit
 * 0 set before updateChangedFlags.
 */
package app.payment.cards;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.payment.card.list.model.SavedCardModel;

import app.function.unit.SavedCardUserState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CardItemContent implements Function2 {
    public final int switching_field;
    public final SavedCardModel val$actionBar;
    public final SavedCardUserState val$navigator;
    public final int val$navController;

    public CardItemContent(int index, SavedCardModel savedCardModel, SavedCardUserState savedCardUserState, int changed) {
        this.switching_field = index;
        this.val$actionBar = savedCardModel;
        this.val$navigator = savedCardUserState;
        this.val$navController = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Argument order matches the constructor's, with the composer inserted before the adjusted
        // mask.
        ExpiryNoticeKt.ExpiryNotice(this.switching_field, this.val$actionBar, this.val$navigator, composer, RecomposeScopeImplKt.updateChangedFlags(this.val$navController | 1));
        return Unit.INSTANCE;
    }
}
