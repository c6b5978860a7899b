/*
 * Replays ClaimReviewComposables.SectionDivider with a captured modifier on the Composer given to
 * invoke, and returns Unit.
 */
package createclaim.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposableWrapperSix implements Function2 {
    public final Modifier modifier;
    public final int changedBits;

    public ComposableWrapperSix(int flags, int $changed, Modifier modifier) {
        this.modifier = modifier;
        this.changedBits = $changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Fresh flags from updateChangedFlags(1) go before the captured bits, which are passed
        // untouched as the last argument.
        ClaimReviewComposables.SectionDivider(modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1), this.changedBits);
        return Unit.INSTANCE;
    }
}
