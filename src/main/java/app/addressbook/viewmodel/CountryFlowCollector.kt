/*
 * Looks up payment methods for the default locale's country and routes every emission to
 * CountryEmitter.
 */
package app.addressbook.viewmodel

import app.support.AppConfig
import app.support.LocaleConfig

internal suspend fun countryFlowCollector(viewModel: ShipPackageViewModel) {
    val country = LocaleConfig.localeResolver.parseLocale(AppConfig.defaultLocale).country
    viewModel.paymentMethodUseCase.invoke(country)
        .collect(CountryEmitter(viewModel))
}
