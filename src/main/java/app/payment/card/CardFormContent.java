/*
 * Restart lambda for SavedCardScreens.CardEntryContent. It holds the card, form and error states
 * plus the user state, and replays the call with the Composer it is invoked with.
 */
package app.payment.card;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.Composer;

import app.ui.text.AddEditCardUserState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CardFormContent implements Function2 {
    public final AddEditCardUserState $actions;
    public final MutableState $cardState;
    public final MutableState $errorState;
    public final MutableState $formState;

    public CardFormContent(MutableState mutableState2, MutableState mutableState22, AddEditCardUserState addEditCardUserState, MutableState mutableState23, int changed) {
        this.$cardState = mutableState2;
        this.$formState = mutableState22;
        this.$actions = addEditCardUserState;
        this.$errorState = mutableState23;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The changed flags are always the constant 1, the force bit alone, so no earlier
        // stability information carries into the restart.
        SavedCardScreens.INSTANCE.CardEntryContent(this.$cardState, this.$formState, this.$actions, this.$errorState, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
