/*
 * Fills in the billing country when none was supplied and then fetches the address template. The
 * template fetch runs whether or not a country was set here.
 */
package address

import android.content.Context
import app.address2.AddressState
import app.support.LocaleConfig
import login.LoginViewModel

/**
 * Picks a default billing country when none is set, then loads the address template.
 */
internal suspend fun initCountry(
    defaultCountryCode: String,
    vm: LoginViewModel,
    addressState: AddressState,
    context: Context,
) {
    if (defaultCountryCode.isEmpty()) {
        // The app locale's country is used for address types 0 and 4 and for any unlisted type.
        val defaultCountry = LocaleConfig.LocaleResolver.getAppLocale().country
        labelDefault@ run {
            when (vm.addressType) {
                0 -> {
                    defaultCountry
                }
                // Types 1 and 3 keep the view model's existing country and fall back to US only
                // when that is empty.
                1, 3 -> {
                    vm.countryCode.ifEmpty { "US" }
                }
                2 -> {
                    "US"
                }
                4 -> {
                    defaultCountry
                }
                5 -> {
                    "US"
                }
                else -> defaultCountry
            }.let { vm.setCountryCode(it) }
        }
    }
    addressState.fetchTemplateData.invoke(context)
}
