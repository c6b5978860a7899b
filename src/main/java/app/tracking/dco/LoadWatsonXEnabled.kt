/*
 * Sets the shared flag true only when the device configuration lists the current locale. A missing
 * section or list yields false.
 */
package app.tracking.dco

import app.support.AppConfig
import kotlin.jvm.internal.Ref

class LoadWatsonXEnabled(
    private val watsonXFlag: Ref.BooleanRef,
    private val viewModel: TrackingDetailsViewModel
) {
    suspend operator fun invoke() {
        val config = viewModel.repository.fetchDeviceToken()
        val locales = config.watsonX?.watsonXLocaleList
        watsonXFlag.element = locales?.contains(AppConfig.currentLocale) ?: false
    }
}
