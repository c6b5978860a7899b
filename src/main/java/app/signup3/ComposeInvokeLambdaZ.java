/*
 * Callback taking a Composer that calls VerifyEmailScreenKt.HelpLinkButton, which needs no
 * captured state. The changed value is unboxed and discarded, and a constant flag is passed
 * instead.
 */
package app.signup3;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeInvokeLambdaZ implements Function2 {
    public ComposeInvokeLambdaZ() {
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        ((Number) changed).intValue();
        VerifyEmailScreenKt.HelpLinkButton((Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
