/*
 * Adapts a one-argument country callback into a handler that takes a Boolean, passing the captured
 * country each time it is invoked.
 */
package app.lorlelio;

import com.galberio.mobile.android.profile.lorlelio.model.GlobalCountry;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CountrySelectionHandler implements Function1 {

    public final GlobalCountry country;

    public final Function1 onSelect;

    public CountrySelectionHandler(Function1 function1, GlobalCountry globalCountry) {
        this.onSelect = function1;
        this.country = globalCountry;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        // The Boolean is only unboxed first, so true and false both select the country, while a
        // null or non-Boolean argument throws.
        this.onSelect.invoke(this.country);
        return Unit.INSTANCE;
    }
}
