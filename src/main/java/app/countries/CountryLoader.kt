/*
 * Contract for loading global and plain country lists from an Android asset manager.
 */
package app.countries

import android.content.res.AssetManager
import com.galberio.mobile.android.globalization.model.Country
import com.galberio.mobile.android.profile.lorlelio.model.GlobalCountry

interface CountryLoader {
    fun getGlobalCountries(assets: AssetManager?): List<GlobalCountry>
    fun getCountries(assetManager: AssetManager): List<Country>
}
