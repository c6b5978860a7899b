/*
 * Zooms the locator map to a country picked by code. It acts only when the configured country list
 * is non-empty and the map reports itself loaded. It then finds the first country whose code
 * matches and passes that country's coordinates, with the screen density, to the view model's
 * setCountryZoomLevel callback.
 */
package app.locator;

import android.content.Context;

import app.support.AppConfig;

import com.galberio.mobile.android.globalization.model.Country;

import strings.StringUtils;

import java.util.Collection;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import storelocator.LocatorMapState;
import storelocator.StoreLocatorEvents;
import storelocator.StoreLocatorState;

public final class CountryCameraAction implements Function0 {
    public final StoreLocatorState viewModel;

    public final Context context;

    public final String countryCode;

    public final StoreLocatorEvents viewModel2;

    public CountryCameraAction(StoreLocatorState viewModel, Context context, String countryCode, StoreLocatorEvents viewModel2) {
        this.viewModel = viewModel;
        this.context = context;
        this.countryCode = countryCode;
        this.viewModel2 = viewModel2;
    }

    @Override
    public final Object invoke() {
        AppConfig.AppEnvironmentHolder.getClass();
        // Both checks guard the search, so an empty country list or an unloaded map makes the
        // action do nothing.
        if (!((Collection) AppConfig.countries).isEmpty()
            && ((LocatorMapState) this.viewModel.getSheetState().getValue()).isMapLoaded()) {
            Iterator it = ((Iterable) AppConfig.countries).iterator();
            Object matchingCountry = null;
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Object next = it.next();
                // Linear scan that stops at the first match; with codes US then CA and a
                // countryCode of CA, CA is taken on the second step.
                if (StringUtils.equals(((Country) next).getCode(), this.countryCode, true)) {
                    matchingCountry = next;
                    break;
                }
            }
            Country country = (Country) matchingCountry;
            float density = this.context.getResources().getDisplayMetrics().density;
            // No match leaves matchingCountry null and skips the zoom, though the density has
            // still been read.
            if (country != null) {
                this.viewModel2.getSetCountryZoomLevel().invoke(country.getCountryCoordinates(), density);
            }
        }
        return Unit.INSTANCE;
    }
}
