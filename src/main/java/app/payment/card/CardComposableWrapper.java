package app.payment.card;

import app.state.ComposeUtils;

import androidx.compose.runtime.Composer;

import app.navigation.NavController2;
import app.ui.text.AddEditCardUserEvent;
import app.ui.text.AddEditCardUserState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restart lambda for AddEditCardScreen. $flags is OR-ed with 1 so the force bit is always set, and
 * $isNewCard is passed through unchanged.
 */
public final class CardComposableWrapper implements Function2 {
    public final AddEditCardUserState $actions;
    public final AddEditCardUserEvent $callbacks;
    public final Function3 $content;
    public final int $flags;
    public final int $isNewCard;
    public final NavController2 $navController;

    public CardComposableWrapper(NavController2 navController2, Function3 function3, AddEditCardUserState addEditCardUserState, AddEditCardUserEvent addEditCardUserEvent, int flags, int isNewCard) {
        this.$navController = navController2;
        this.$content = function3;
        this.$actions = addEditCardUserState;
        this.$callbacks = addEditCardUserEvent;
        this.$flags = flags;
        this.$isNewCard = isNewCard;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        AddEditCardScreenKt.AddEditCardScreen(this.$navController, this.$content, this.$actions, this.$callbacks, composer, ComposeUtils.updateChangedFlags(this.$flags | 1), this.$isNewCard);
        return Unit.INSTANCE;
    }
}
