/*
 * Restart lambda that composes PaymentCardScreens.RalvaBexScaffold again with the captured state,
 * event, navigation controller and Function3 content slot. It passes the stored change flags with
 * bit 1 added.
 */
package app.checkout2;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavController;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.ralvabex.RalvaBexState;
import app.ralvabex.RalvaBexEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ScreenStateContent2 implements Function2 {
    public final RalvaBexState state;
    public final RalvaBexEvent event;
    public final NavController navController;
    public final Function3 content;
    public final int changed;

    public ScreenStateContent2(RalvaBexState ralvaBexState, RalvaBexEvent ralvaBexEvent, NavController navController, Function3 function3, int i) {
        this.state = ralvaBexState;
        this.event = ralvaBexEvent;
        this.navController = navController;
        this.content = function3;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        num.getClass();
        // The field is typed NavController but is cast to NavHostController here, so constructing
        // this with any other controller throws ClassCastException at recomposition.
        PaymentCardScreens.RalvaBexScaffold(this.state, this.event, (androidx.navigation.NavHostController) this.navController, this.content, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
