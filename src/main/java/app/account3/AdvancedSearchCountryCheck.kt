/*
 * Sets resultRef to whether the fetched response enables advanced search for the given country.
 */
package app.account3

import kotlin.jvm.internal.Ref

class AdvancedSearchCountryCheck(
    val resultRef: Ref.BooleanRef,
    val viewModel: HomeViewModel,
    val country: String
) {
    suspend operator fun invoke() {
        val response = viewModel.repository.fetchDeviceToken()
        // Missing sections count as false.
        resultRef.element = response.advancedSearch?.advancedSearchEnabled == true &&
                response.advancedSearch?.advancedSearchCountryList?.contains(country) == true
    }
}
