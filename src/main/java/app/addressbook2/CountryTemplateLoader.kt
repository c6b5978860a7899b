/*
 * Resolves a country code, loads that country's address template through the view model's address
 * use case, and stores the first template detail. From that template's element rows it sets three
 * flags: stateHintShown when a PostalCode row exists, countryHintShown when that row's display key
 * is "zip_code", and phoneHintShown when a District, Province or State row exists.
 * AddressFormSubmitAction reads these flags to decide which fields are required and which postal
 * value to submit.
 */
package app.addressbook2

import android.content.Context
import app.addressbook4.AddressEditViewModel
import app.di.LogHelper
import app.support.AppConfig
import app.support.LocaleConfig
import com.galberio.mobile.android.globalization.model.Country

public suspend fun countryTemplateLoader(countryCode: String?, viewModel: AddressEditViewModel?, countries: List<Country>, context: Context) {
    // An empty code is treated like null, so it falls through to the fallbacks below; a non-empty
    // code is used as given.
    var str: String? = if (countryCode == null || countryCode.length > 0) countryCode else null
    if (str == null) {
        // Falls back to the current selection, then to the server locale's country
        val requesterNameFlow = viewModel?.requesterNameFlow
        str = if (viewModel != null && requesterNameFlow != null) {
            requesterNameFlow.value
        } else {
            LocaleConfig.localeResolver.parseLocale(AppConfig.SERVER_LOCALE).country
        }
    }
    // Countries are matched on an exact code, and the first match wins.
    val country = countries.firstOrNull { it.code == str }
    if (country != null) {
        if (viewModel != null) {
            // If the use case returns no template details, the view model's current template and
            // flags are left unchanged.
            val templateDetail = viewModel.addressUseCase.getTemplateDetails(context, country.templateId)?.firstOrNull()
            if (templateDetail != null) {
                viewModel.templateDetailState.value = templateDetail
                // A row is matched only by the id of its first element.
                viewModel.stateHintShown.value = templateDetail.addressData.elementRows.firstOrNull {
                    it.elements.first().id == "PostalCode"
                } != null
                val postalCodeRow = templateDetail.addressData.elementRows.firstOrNull {
                    it.elements.first().id == "PostalCode"
                }
                viewModel.countryHintShown.value = postalCodeRow?.elements?.first()?.displayKey == "zip_code"
                viewModel.phoneHintShown.value = templateDetail.addressData.elementRows.firstOrNull {
                    it.elements.first().id == "District"
                        || it.elements.first().id == "Province"
                        || it.elements.first().id == "State"
                } != null
            }
        }
    } else {
        // If no country matches, the code is only logged and the view model is not touched.
        LogHelper.logMessage("AddressBookAddAddressUI: No matching country found for code=", str)
    }
}
