/*
 * Re-runs LocationComposablesKt.LocationInfoRow with the captured title and description, supplying
 * the Composer it receives.
 */
package app.changedelivery.ui2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitleLambda
implements Function2 {
    public final String $title;
    public final String $description;

    public TitleLambda(int changed, String title, String description) {
        this.$title = title;
        this.$description = description;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        // The fixed mask 1 passes through updateChangedFlags, forcing the row to recompose on
        // every re-run.
        int n = RecomposeScopeImplKt.updateChangedFlags(1);
        LocationComposablesKt.LocationInfoRow(this.$title, this.$description, composer, n);
        return Unit.INSTANCE;
    }
}
