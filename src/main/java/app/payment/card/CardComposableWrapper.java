/*
 * Captures the arguments of an AddEditCardScreen call so that the composable can be called again
 * when its recompose scope restarts. invoke takes the Composer and an Integer. It forwards the
 * stored navigation controller, content lambda, user state, events and trailing int unchanged. It
 * passes the stored flags with the lowest bit forced on.
 */
package app.payment.card;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import androidx.navigation.NavHostController;
import app.ui.text.AddEditCardUserEvent;
import app.ui.text.AddEditCardUserState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class CardComposableWrapper implements Function2 {
    public final AddEditCardUserState $actions;
    public final AddEditCardUserEvent $callbacks;
    public final Function3 $content;
    public final int $flags;
    public final int $isNewCard;
    public final NavHostController $navController;

    public CardComposableWrapper(NavHostController navController2, Function3 function3, AddEditCardUserState addEditCardUserState, AddEditCardUserEvent addEditCardUserEvent, int flags, int isNewCard) {
        this.$navController = navController2;
        this.$content = function3;
        this.$actions = addEditCardUserState;
        this.$callbacks = addEditCardUserEvent;
        this.$flags = flags;
        this.$isNewCard = isNewCard;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Integer second argument is only cast and then dropped; its value never reaches the
        // screen.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // OR-ing 1 sets bit 0, which Compose reads as a forced recomposition. For example, stored
        // flags 6 become 7 before updateChangedFlags.
        AddEditCardScreenKt.AddEditCardScreen(this.$navController, this.$content, this.$actions, this.$callbacks, composer, RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1), this.$isNewCard);
        return Unit.INSTANCE;
    }
}
