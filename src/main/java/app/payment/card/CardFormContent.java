package app.payment.card;

import app.state.ComposeUtils;
import app.state.MutableState2;

import androidx.compose.runtime.Composer;

import app.ui.text.AddEditCardUserState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for CardEntryContent that captures the card, form and error states. The changed
 * value given to the constructor is ignored, so the flags are always 1.
 */
public final class CardFormContent implements Function2 {
    public final AddEditCardUserState $actions;
    public final MutableState2 $cardState;
    public final MutableState2 $errorState;
    public final MutableState2 $formState;

    public CardFormContent(MutableState2 mutableState2, MutableState2 mutableState22, AddEditCardUserState addEditCardUserState, MutableState2 mutableState23, int changed) {
        this.$cardState = mutableState2;
        this.$formState = mutableState22;
        this.$actions = addEditCardUserState;
        this.$errorState = mutableState23;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        SavedCardScreens.CardEntryContent(this.$cardState, this.$formState, this.$actions, this.$errorState, composer, ComposeUtils.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
