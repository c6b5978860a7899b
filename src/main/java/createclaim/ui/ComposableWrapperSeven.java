/*
 * Replays ClaimReviewComposables.ExpandableRow with a captured enabled flag, text, click callback
 * and modifier on the Composer supplied at invocation, and returns Unit. The click callback is
 * passed on without being called here.
 */
package createclaim.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposableWrapperSeven implements Function2 {
    public final boolean enabled;
    public final String text;
    public final Function0 onClick;

    public final Modifier modifier;

    public ComposableWrapperSeven(boolean enabled, String text, Function0 onClick, Modifier modifier, int flags) {
        this.enabled = enabled;
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The changed flags come from the constant 1 alone, not from any captured value.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
        ClaimReviewComposables.ExpandableRow(enabled, text, onClick, modifier, composer, $changed);
        return Unit.INSTANCE;
    }
}
