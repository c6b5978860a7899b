/*
 * Restart lambda for AddEditCardContent. It keeps the navigation controller, content lambda, user
 * state, events and changed flags from the original call. It replays them with the Composer handed
 * to invoke. Unlike the AddEditCardScreen wrapper, it carries no trailing int.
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

public final class CardComposableWrapperWithCallbacks implements Function2 {
    public final AddEditCardUserState $actions;
    public final int $flags;
    public final AddEditCardUserEvent $callbacks;
    public final Function3 $content;
    public final NavHostController $navController;

    public CardComposableWrapperWithCallbacks(NavHostController navController2, Function3 function3, AddEditCardUserState addEditCardUserState, AddEditCardUserEvent addEditCardUserEvent, int flags) {
        this.$navController = navController2;
        this.$content = function3;
        this.$actions = addEditCardUserState;
        this.$callbacks = addEditCardUserEvent;
        this.$flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the Composer is used; the Integer argument is unboxed and ignored.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The stored flags get bit 0 set so that the restarted call cannot be skipped. For
        // example, flags 0 become 1.
        AddEditCardScreenKt.AddEditCardContent(this.$navController, this.$content, this.$actions, this.$callbacks, composer, RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1));
        return Unit.INSTANCE;
    }
}
