/*
 * Callback that opens the country selection screen and passes it the code of the currently
 * selected country. The country is read from the callbacks' supplier each time the callback runs,
 * not when it is built, so later changes to the selection are picked up.
 */
package app.lorlelio;

import com.galberio.mobile.android.navigation.destination.LorleLioDestination;
import com.galberio.mobile.android.profile.lorlelio.model.GlobalCountry;

import app.lambda.PreferenceCallbacks;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CountrySelectNavigator implements Function0 {
    public final NavHostController $navigator;
    public final PreferenceCallbacks $state;

    public CountrySelectNavigator(NavHostController hostNavController, PreferenceCallbacks preferenceCallbacks) {
        this.$navigator = hostNavController;
        this.$state = preferenceCallbacks;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object companion = LorleLioDestination.CountrySelectionScreen.Companion;
        GlobalCountry country = this.$state.countrySupplier.invoke();
        String countryCode = country != null ? country.getCountryCode() : null;
        if (countryCode == null) {
            // Used when the supplier returns null or a country with no code, so navigation always
            // receives a non-null code.
            countryCode = "US";
        }
        (this.$navigator).navigate(new LorleLioDestination.CountrySelectionScreen(countryCode));
        return Unit.INSTANCE;
    }
}
