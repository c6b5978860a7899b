/*
 * Composable lambda that draws TermsScreensKt.CountryRow for the country and label captured at
 * construction.
 */
package app.ui.lambdas;

import androidx.compose.runtime.Composer;

import com.galberio.mobile.android.globalization.model.Country;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CountryContentLambda implements Function2 {
    public final Country country;
    public final String label;

    public CountryContentLambda(Country country, String label, int i) {
        this.country = country;
        this.label = label;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The flags passed on come from updateChangedFlags(1), and the Composer is the one the
        // caller supplies.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        TermsScreensKt.CountryRow(this.country, this.label, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
