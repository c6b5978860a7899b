/*
 * Replays one CountryRow call for an entry in the country list, keeping the country, its display
 * label, whether it is selected and the selection callback from construction.
 */
package app.lorlelio;

import androidx.compose.runtime.RecomposeScopeImplKt;

import com.galberio.mobile.android.profile.lorlelio.model.GlobalCountry;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CountryItemContent implements Function2 {

    public final boolean selected;

    public final Function1 onSelect;

    public final GlobalCountry country;

    public final String label;

    public CountryItemContent(GlobalCountry globalCountry, String str, boolean z, Function1 function1, int i) {
        this.country = globalCountry;
        this.label = str;
        this.selected = z;
        this.onSelect = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Checks only that the second argument is a non-null Integer; its value is not used.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Passes a fixed mask of 1, so the row is composed without reusing any changed flags from
        // its first call.
        CountrySelectionScreens.CountryRow(this.country, this.label, this.selected, this.onSelect, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
