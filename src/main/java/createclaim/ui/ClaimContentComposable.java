/*
 * Captures a title, modifier, ButtonEmphasis, index and two bit sets. On invocation it passes them
 * with the given Composer to ClaimReviewComposables.StyledLabel and returns Unit.
 */
package createclaim.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ClaimContentComposable implements Function2 {
    public final String title;

    public final Modifier modifier;

    public final ButtonEmphasis state;

    public final int index;
    public final int changedBits;
    public final int defaultBits;

    public ClaimContentComposable(String title, Modifier modifier, ButtonEmphasis state, int index, int $changed, int defaultBits) {
        this.title = title;
        this.modifier = modifier;
        this.state = state;
        this.index = index;
        this.changedBits = $changed;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 is ORed into the captured changed bits before updateChangedFlags, so 6 becomes 7.
        // defaultBits goes through unchanged as the last argument.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        ClaimReviewComposables.StyledLabel(this.title, modifier, this.state, this.index, composer, $changed, this.defaultBits);
        return Unit.INSTANCE;
    }
}
