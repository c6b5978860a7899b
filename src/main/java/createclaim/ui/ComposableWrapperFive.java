/*
 * Replays a ClaimReviewComposables.SectionTitle call with a captured text and modifier on the
 * Composer passed to invoke, and returns Unit each time.
 */
package createclaim.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposableWrapperFive implements Function2 {
    public final String text;

    public final Modifier modifier;
    public final int changedBits;

    public ComposableWrapperFive(int flags, int changedBits, Modifier modifier, String text) {
        this.text = text;
        this.modifier = modifier;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The fresh flags are derived from the constant 1 alone. The captured bits are passed
        // separately as the last argument.
        ClaimReviewComposables.SectionTitle(text, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1), this.changedBits);
        return Unit.INSTANCE;
    }
}
