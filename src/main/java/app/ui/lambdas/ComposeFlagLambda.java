/*
 * Captures two booleans and a changed mask so that TermsScreensKt.DescriptionText can be redrawn
 * later with the same inputs, using whatever Composer is supplied when invoke is called.
 */
package app.ui.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Lambda Composable content for Compose UI.
 */
public final class ComposeFlagLambda implements Function2 {
    public final int changed;
    public final boolean isEnabled;
    public final boolean isVisible;

    public ComposeFlagLambda(int changed, boolean isEnabled, boolean isVisible) {
        this.isEnabled = isEnabled;
        this.isVisible = isVisible;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The stored mask is ORed with 1 before it goes through updateChangedFlags, so a captured
        // 4 is passed in as 5.
        TermsScreensKt.DescriptionText(this.isEnabled, this.isVisible, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
