/*
 * Sets resultRef to whether the fetched response's watsonX locale list contains the app's current
 * locale; missing data yields false.
 */
package app.account3

import app.support.AppConfig
import kotlin.jvm.internal.Ref

class WatsonXLocaleCheck(
    val resultRef: Ref.BooleanRef,
    val viewModel: HomeViewModel
) {
    suspend operator fun invoke() {
        val response = viewModel.repository.fetchDeviceToken()
        resultRef.element = response.watsonX?.watsonXLocaleList?.contains(
            AppConfig.currentLocale
        ) == true
    }
}
