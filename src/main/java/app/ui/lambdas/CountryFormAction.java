/*
 * Serves as a Compose content lambda that draws a terms web view for a captured flag, Country and
 * text. Each invoke casts its first argument to a Composer, requires the second to be an Integer,
 * and calls TermsWebView with updateChangedFlags(1).
 */
package app.ui.lambdas;

import com.galberio.mobile.android.globalization.model.Country;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CountryFormAction implements Function2 {
    public final boolean flag;
    public final Country country;
    public final String text;

    public CountryFormAction(boolean flag, Country country, String text, int changed) {
        this.flag = flag;
        this.country = country;
        this.text = text;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        TermsScreensKt.TermsWebView(this.flag, this.country, this.text, composer, changed);
        return Unit.INSTANCE;
    }
}
