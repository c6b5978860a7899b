/*
 * Replays a CountrySearchScaffold call from a Compose restart with the navigation controller,
 * search state, callbacks and result handler captured at construction. Unlike the fixed-mask
 * wrappers in this package, it keeps the caller's changed mask and marks it for the restart.
 */
package app.lorlelio;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.lambda.CountrySearchState;
import app.lambda.PreferenceCallbacks;
import androidx.navigation.NavController;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class CountrySearchContent implements Function2 {

    public final int changed;

    public final Function3 handler;

    public final PreferenceCallbacks callbacks;

    public final CountrySearchState searchState;

    public final NavController navController;

    public CountrySearchContent(NavController navController, CountrySearchState countrySearchState, PreferenceCallbacks preferenceCallbacks, Function3 handler, int i) {
        this.navController = navController;
        this.searchState = countrySearchState;
        this.callbacks = preferenceCallbacks;
        this.handler = handler;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is only checked to be a non-null Integer.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Sets the low bit, so a captured mask of 6 becomes 7 before updateChangedFlags; an odd
        // mask stays as it is.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Function3 handler = this.handler;
        CountrySelectionScreens.CountrySearchScaffold(this.navController, this.searchState, this.callbacks, handler, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
