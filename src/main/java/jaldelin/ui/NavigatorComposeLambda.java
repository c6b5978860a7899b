/*
 * Re-invokes SuggestionsSection with the captured navigation controller and input state, using the
 * composer supplied at call time.
 */
package jaldelin.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.address.correction.JaldeLinInputState;

import androidx.navigation.NavHostController;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NavigatorComposeLambda implements Function2 {
    public final NavHostController navigator;
    public final JaldeLinInputState state;
    public final int flags;

    public NavigatorComposeLambda(NavHostController navigator, JaldeLinInputState state, int flags) {
        this.navigator = navigator;
        this.state = state;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // The Integer argument must be non-null and its value is not read; the stored flags get
        // bit 0 set, so 0 becomes 1 and 1 stays 1.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        JaldeLinScreen2.SuggestionsSection(this.navigator, this.state, composer, changed);
        return Unit.INSTANCE;
    }
}
