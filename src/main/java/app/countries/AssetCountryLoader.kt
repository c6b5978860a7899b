/*
 * Loads country lists from bundled JSON assets with Jackson. Each method reads the whole asset
 * into a string, parses it into a wrapper type and returns that wrapper's country list. Any
 * failure, whether a missing asset, a null asset manager or malformed JSON, is logged and leaves
 * the result as an empty list. A wrapper or list that parses to null also gives an empty list.
 */
package app.countries

import android.content.res.AssetManager
import app.support.Logger2
import app.support.getTruncatedClassName
import app.support.errorMessage as toErrorMessage
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.galberio.mobile.android.globalization.model.Country
import com.galberio.mobile.android.globalization.model.CountryListWrapper
import com.galberio.mobile.android.globalization.model.GlobalCountryListWrapper
import com.galberio.mobile.android.profile.lorlelio.model.GlobalCountry

class AssetCountryLoader : CountryLoader {

    /**
     * The subclass captures the generic wrapper type so that Jackson can parse into it at runtime.
     */
    private class CountryListTypeRef : TypeReference<GlobalCountryListWrapper>()

    override fun getGlobalCountries(assets: AssetManager?) : List<GlobalCountry> {
        var countryList: List<GlobalCountry> = emptyList()
        try {
            val inputStream = assets!!.open("country_list.json")
            // use closes the reader after reading, even when reading fails.
            val json = inputStream.bufferedReader().use { it.readText() }

            val objectMapper = jacksonObjectMapper()

            (objectMapper.readValue(json, CountryListTypeRef()) as GlobalCountryListWrapper?)?.countryList?.let {
                countryList = it
            }

        } catch (ex: Exception) { Logger2.debug(getTruncatedClassName()+" - "+ex.toErrorMessage()) }
        return countryList
    }

    override fun getCountries(assetManager: AssetManager): List<Country> {
        var countryList: List<Country> = emptyList()
        try {
            val inputStream = assetManager.open("UPS-GlobalizationData.json")
            val json = inputStream.bufferedReader().use { it.readText() }

            val objectMapper = jacksonObjectMapper()

            (objectMapper.readValue(json, CountryListWrapper::class.java) as CountryListWrapper?)?.countryList?.let {
                countryList = it
            }

        } catch (ex: Exception) { Logger2.debug(getTruncatedClassName()+" - "+ex.toErrorMessage()) }
        return countryList
    }

}
