/*
 * Re-invokes SignUpScreenContent.NavigationHint with the stored text and the stored flags.
 */
package app.signup3;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeTextLambda2 implements Function2 {
    public final String text;
    public final int flags;

    public ComposeTextLambda2(String text, int flags) {
        this.text = text;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        ((Number) changed).intValue();
        // Flags are ORed with 1 before updateChangedFlags, so flags 0 gives 1 and flags 2 gives 3;
        // the changed argument plays no part.
        SignUpScreenContent.NavigationHint(this.text, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
