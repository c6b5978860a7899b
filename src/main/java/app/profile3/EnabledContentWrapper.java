/*
 * Redraws AccountMenu with a stored enabled flag, label, navigator and two callbacks, forwarding
 * the stored change flags with bit zero set.
 */
package app.profile3;

import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class EnabledContentWrapper implements Function2 {
    public final boolean enabled;
    public final String label;
    /**
     * Cast to NavHostController in invoke, so the instance passed must be a NavHostController or
     * the call fails with ClassCastException.
     */
    public final NavController navigator;
    public final Function0 onFirst;
    public final Function0 onSecond;
    public final int changedFlags;

    public EnabledContentWrapper(boolean enabled, String label, NavController navigator, Function0 onFirst, Function0 onSecond, int changedFlags) {
        this.enabled = enabled;
        this.label = label;
        this.navigator = navigator;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object num) {
        Composer composer = (Composer) obj;
        ((Integer) num).intValue();
        // OR-ing 1 keeps the caller's bits and sets bit zero, so a stored 6 becomes 7 and a stored
        // 7 stays 7 before updateChangedFlags.
        AccountHeaderKt.AccountMenu(this.enabled, this.label, (NavHostController) this.navigator, this.onFirst, this.onSecond, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
