package app.countries

import android.content.Context
import app.support.ResourceUtils
import com.galberio.mobile.android.globalization.model.Country

/** Countries by the title the user reads (their title key's string). */
object CountryMapper {
    fun buildTitleMap(context: Context, countries: List<Country>): Map<String, Country> =
        countries.associateBy { ResourceUtils.getStringResource(context, it.countryTitleKey) }
}
