/*
 * Loads bundled JSON asset files into country, address-template and pick-list models. Templates
 * are filtered by id and pick lists by country code. Each method reads its whole asset as text and
 * parses it with a new Jackson mapper. On a null document or any exception it returns an empty
 * list, so callers never see an error.
 */
package app.localdata

import android.content.Context
import app.service.contract.CountryDataService
import app.service.contract.UserSessionRepository
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.fasterxml.jackson.module.kotlin.readValue
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.globalization.model.Country
import com.galberio.mobile.android.preferences.editaddress.domain.models.CountryListWrapper
import com.galberio.mobile.android.preferences.editaddress.domain.models.CountryPickList
import com.galberio.mobile.android.preferences.editaddress.domain.models.PickListJson
import com.galberio.mobile.android.preferences.editaddress.domain.models.TemplateDetail
import com.galberio.mobile.android.preferences.editaddress.domain.models.TemplateListWrapper

/**
 * The data store manager goes only to the base class; this class keeps no state of its own between
 * calls.
 */
class AssetDataSource(dataStoreManager: DataStoreManager) : UserSessionRepository(dataStoreManager), CountryDataService {

    override fun getCountries(context: Context): List<Country> {
        return try {
            // `use` closes the reader even when reading throws.
            val jsonString = context.assets.open("UPS-GlobalizationData.json")
                .bufferedReader()
                .use { it.readText() }

            val mapper = jacksonObjectMapper()


            // The nullable type lets a literal JSON `null` document become an empty list.
            val wrapper = mapper.readValue<CountryListWrapper?>(jsonString)

            wrapper?.countryList ?: emptyList()

        } catch (e: Exception) {
            // A missing asset, an I/O error or malformed JSON is only printed, so callers cannot
            // tell it from an empty list.
            e.printStackTrace()
            emptyList()
        }
    }

    override fun getTemplates(context: Context, templateId: String): List<TemplateDetail> {

         return try {
             val jsonString = context.assets.open("Templates.json")
                 .bufferedReader()
                 .use { it.readText() }
            val mapper = jacksonObjectMapper()
             val wrapper = mapper.readValue<TemplateListWrapper?>(jsonString)
             // Equality match; every template sharing that id is returned, in file order.
             wrapper?.templateList?.filter { it.id==templateId } ?: emptyList()

         } catch (e: Exception) {
             e.printStackTrace()
             emptyList()
         }
     }

    override fun getCountryPickList(context: Context,code: String): List<CountryPickList> {
       return try {
            val jsonString = context.assets.open("PickList.json")
                .bufferedReader()
                .use { it.readText() }

            val mapper = jacksonObjectMapper()

            val wrapper = mapper.readValue<PickListJson?>(jsonString)

            // Same matching rule as the template filter, applied to countryCode.
            wrapper?.pickListObjects?.filter { it.countryCode==code }?: emptyList()

        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
    }

}
