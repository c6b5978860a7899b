/*
 * Re-runs EmptyStateKt.WithDescription with the captured title and description strings, supplying
 * the Composer it receives.
 */
package app.changedelivery.ui2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LocationLabelLambda
implements Function2 {
    public final String $titleText;
    public final String $descriptionText;

    public LocationLabelLambda(int changed, String titleText, String descriptionText) {
        this.$titleText = titleText;
        this.$descriptionText = descriptionText;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        // Uses the fixed mask 1 through updateChangedFlags, so the text always recomposes rather
        // than being skipped.
        int n = RecomposeScopeImplKt.updateChangedFlags(1);
        EmptyStateKt.WithDescription(this.$titleText, this.$descriptionText, composer, n);
        return Unit.INSTANCE;
    }
}
