/*
 * Adapts VerifyEmailScreenContent.VerifyEmailButtons to a two-argument function, storing the
 * navigator, a click callback and the caller's changed bits for use on each invoke.
 */
package app.login.ui3;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.navigation.NavHostController;

public final class ScreenWrapperLambda implements Function2 {
    public final NavHostController navigator;
    public final Function0 onClick;
    public final int changed;

    public ScreenWrapperLambda(NavHostController navigator, Function0 onClick, int changed) {
        this.navigator = navigator;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object obj) {
        // The changed bits are OR-ed with 1; for example, changed 2 becomes 3 before
        // updateChangedFlags.
        VerifyEmailScreenContent.VerifyEmailButtons(navigator, onClick, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(1 | changed));
        return Unit.INSTANCE;
    }
}
