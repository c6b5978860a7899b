/*
 * Restart lambda for the RalvaBex body. Invoked with a Composer and an Integer, it composes
 * PaymentCardScreens.RalvaBexBody again with the navigation controller, event and state captured
 * at construction, passing the stored change flags.
 */
package app.checkout2;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavController;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ralvabex.RalvaBexState;
import app.ralvabex.RalvaBexEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentSlot implements Function2 {
    public final NavController navController;
    public final RalvaBexState state;
    public final RalvaBexEvent event;
    /**
     * Change flags taken from the original call. invoke ORs in bit 1 before normalising them, e.g.
     * 4 (0b100) becomes 5 (0b101).
     */
    public final int changed;

    public ContentSlot(int i, NavController navController, RalvaBexEvent ralvaBexEvent, RalvaBexState ralvaBexState) {
        this.navController = navController;
        this.state = ralvaBexState;
        this.event = ralvaBexEvent;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // This only null-checks the Integer; its value plays no part in the call.
        num.getClass();
        PaymentCardScreens.RalvaBexBody(updateChangedFlags, this.navController, composer, this.event, this.state);
        return Unit.INSTANCE;
    }
}
