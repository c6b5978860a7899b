/*
 * Replays BottomNavigationKt.NavigationItem for one NavTab, with an enabled flag, a long color and
 * a click callback, whenever it is invoked with a Composer.
 */
package app.home;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.nav.tabs.NavTab;

public final class StyledButtonLambda implements Function2 {
    public final NavTab style;
    public final boolean enabled;
    /**
     * The color is held as a raw long and handed on unchanged; this class never reads its bits.
     */
    public final long color;
    public final Function0 onClick;

    public StyledButtonLambda(NavTab style, boolean enabled, long color, Function0 onClick, int changedFlags) {
        this.style = style;
        this.enabled = enabled;
        this.color = color;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // The mask is updateChangedFlags(1) every time, and the arguments keep the constructor's
        // order.
        BottomNavigationKt.NavigationItem(this.style, this.enabled, this.color, this.onClick, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
