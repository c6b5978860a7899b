/*
 * Composes EnrollmentHeader with the captured navigator and back callback each time Compose
 * invokes it. It pairs them with the current composer and updateChangedFlags(1). The second
 * argument must be a non-null Integer.
 */
package app.preferences.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NavigationLambda implements Function2 {
    public final NavHostController navigator;
    public final Function0 onBack;

    public NavigationLambda(NavHostController navigator, Function0 onBack, int changed) {
        this.navigator = navigator;
        this.onBack = onBack;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Integer) second).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        EnrollmentScreenKt.EnrollmentHeader(navigator, onBack, composer, flags);
        return Unit.INSTANCE;
    }
}
