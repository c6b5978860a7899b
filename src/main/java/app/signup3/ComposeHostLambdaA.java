/*
 * Callback that, given a Composer, calls SignUpScreenKt.SignUpTopBar again with the captured
 * NavController. The changed argument is not used; a constant is passed through updateChangedFlags
 * instead.
 */
package app.signup3;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.navigation.NavController;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeHostLambdaA implements Function2 {
    public final NavController navigator;

    public ComposeHostLambdaA(NavController navigator, int i) {
        this.navigator = navigator;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changed) {
        SignUpScreenKt.SignUpTopBar(this.navigator, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
