/*
 * Restart lambda that composes PaymentCardScreens.RalvaBexField again with the captured state,
 * event, text, value state and navigation controller.
 */
package app.checkout2;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavController;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

import app.ralvabex.RalvaBexState;
import app.ralvabex.RalvaBexEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenFieldContent implements Function2 {
    public final RalvaBexState state;
    public final RalvaBexEvent event;
    public final String text;
    public final MutableState valueState;
    public final NavController navController;
    public final int changed;

    public ScreenFieldContent(RalvaBexState ralvaBexState, RalvaBexEvent ralvaBexEvent, String str, MutableState valueState, NavController navController, int i) {
        this.state = ralvaBexState;
        this.event = ralvaBexEvent;
        this.text = str;
        this.valueState = valueState;
        this.navController = navController;
        // Stored change flags. invoke adds bit 1 before normalising them, e.g. 2 (0b10) becomes 3
        // (0b11), so that bits the caller set are carried into the recomposed call.
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // Unboxing throws NullPointerException for a null Integer; the number itself plays no part
        // in the call.
        num.intValue();
        PaymentCardScreens.RalvaBexField(this.state, this.event, this.text, this.valueState, this.navController, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
