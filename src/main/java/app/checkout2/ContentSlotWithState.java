/*
 * Restart lambda that composes PaymentCardScreens.RalvaBexFooter again with the captured state,
 * event and navigation controller.
 */
package app.checkout2;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavController;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ralvabex.RalvaBexState;
import app.ralvabex.RalvaBexEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentSlotWithState implements Function2 {
    public final RalvaBexState state;
    public final RalvaBexEvent event;
    public final NavController navController;

    public ContentSlotWithState(int i, NavController navController, RalvaBexEvent ralvaBexEvent, RalvaBexState ralvaBexState) {
        this.state = ralvaBexState;
        this.event = ralvaBexEvent;
        this.navController = navController;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        // The flags come from the constant 1 and not from any stored value, so every invocation
        // passes the footer the same flags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // A null Integer throws NullPointerException here; otherwise its value plays no further
        // part.
        num.getClass();
        PaymentCardScreens.RalvaBexFooter(updateChangedFlags, this.navController, composer, this.event, this.state);
        return Unit.INSTANCE;
    }
}
