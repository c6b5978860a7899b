/*
 * Re-runs the logout-required dialog composable with its two callbacks when Compose calls it with
 * a Composer; the int argument is ignored, and the changed flags are built from a fixed value each
 * time.
 */
package app.deleteprofile;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenActionHost implements Function2 {
    public final Function0 onFirst;
    public final Function0 onSecond;

    public ScreenActionHost(Function0 onFirst, Function0 onSecond, int changed) {
        this.onFirst = onFirst;
        this.onSecond = onSecond;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        EditPasswordScreenKt.showLogoutRequiredDialog(this.onFirst, this.onSecond, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
