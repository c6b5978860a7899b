/*
 * Callback taking a Composer that calls SignUpScreenContent.NavigationHeader with no captured
 * state. The changed value is unboxed and ignored, and a constant flag goes through
 * updateChangedFlags.
 */
package app.signup3;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeInvokeLambdaZ0 implements Function2 {
    public ComposeInvokeLambdaZ0() {
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        ((Number) changed).intValue();
        SignUpScreenContent.NavigationHeader((Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
