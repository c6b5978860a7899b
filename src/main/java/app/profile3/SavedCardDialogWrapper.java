/*
 * Redraws SavedCardOptionsMenu with the shared dialog visibility state, a card id, the saved card
 * model and the selection callback, forwarding the stored change flags with bit zero set.
 */
package app.profile3;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import com.galberio.mobile.android.payment.card.list.model.SavedCardModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SavedCardDialogWrapper implements Function2 {
    /**
     * The same MutableState object is handed to the menu, so any write the menu makes to it is
     * seen by everything else holding that state.
     */
    public final MutableState $dialogVisible;
    public final String $cardId;
    public final SavedCardModel $savedCard;
    public final Function1 $onSelect;
    public final int changedFlags;

    public SavedCardDialogWrapper(MutableState dialogVisible, String cardId, SavedCardModel savedCardModel, Function1 onSelect, int changedFlags) {
        this.$dialogVisible = dialogVisible;
        this.$cardId = cardId;
        this.$savedCard = savedCardModel;
        this.$onSelect = onSelect;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object num) {
        Composer composer = (Composer) obj;
        ((Integer) num).intValue();
        // A changedFlags of 8 becomes 9 before updateChangedFlags.
        SavedCardComponentsKt.SavedCardOptionsMenu(this.$dialogVisible, this.$cardId, this.$savedCard, this.$onSelect, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
