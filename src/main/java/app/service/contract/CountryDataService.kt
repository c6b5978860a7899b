/*
 * Session-store contract for country reference data: the country list, plus a pick list and
 * templates per country code, each a plain non-suspending call that takes an Android Context and
 * returns a List directly.
 */
package app.service.contract

import android.content.Context
import com.galberio.mobile.android.globalization.model.Country
import com.galberio.mobile.android.preferences.editaddress.domain.models.CountryPickList
import com.galberio.mobile.android.preferences.editaddress.domain.models.TemplateDetail

interface CountryDataService : UserSessionStore {
    fun getCountries(context: Context): List<Country>
    fun getCountryPickList(context: Context, countryCode: String): List<CountryPickList>
    fun getTemplates(context: Context, countryCode: String): List<TemplateDetail>
}
