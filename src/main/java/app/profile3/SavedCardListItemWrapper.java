/*
 * Redraws SavedCardItem with the dialog visibility state, card id, saved card and selection
 * callback, passing flags built from the constant 1 rather than a stored value.
 */
package app.profile3;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import com.galberio.mobile.android.payment.card.list.model.SavedCardModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SavedCardListItemWrapper implements Function2 {
    /**
     * Passed to SavedCardItem by reference, so any write the item makes to it is seen by the owner
     * of this state.
     */
    public final MutableState dialogVisible;
    public final String cardId;
    public final SavedCardModel savedCard;
    public final Function1 onSelect;

    public SavedCardListItemWrapper(MutableState dialogVisible, String cardId, SavedCardModel savedCardModel, Function1 onSelect, int i) {
        this.dialogVisible = dialogVisible;
        this.cardId = cardId;
        this.savedCard = savedCardModel;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object obj, Object num) {
        // A first argument that is not a Composer throws ClassCastException here, before
        // SavedCardItem is reached.
        Composer composer = (Composer) obj;
        ((Integer) num).intValue();
        SavedCardComponentsKt.SavedCardItem(this.dialogVisible, this.cardId, this.savedCard, this.onSelect, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
