/*
 * Calls the country SearchField composable again with the captured focus requester, search state
 * and callbacks, using the composer passed to invoke.
 */
package app.lorlelio;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.lambda.CountrySearchState;
import app.lambda.PreferenceCallbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CountrySearchScreenContent implements Function2 {

    public final PreferenceCallbacks callbacks;

    public final CountrySearchState searchState;

    public final int changed;

    public final FocusRequester focus;

    public CountrySearchScreenContent(FocusRequester focus, CountrySearchState countrySearchState, PreferenceCallbacks preferenceCallbacks, int i) {
        this.focus = focus;
        this.searchState = countrySearchState;
        this.callbacks = preferenceCallbacks;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The captured changed mask gets its low bit set before updateChangedFlags rewrites it for
        // the call; for example, 2 becomes 3.
        CountrySelectionScreens.SearchField(this.focus, this.searchState, this.callbacks, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
