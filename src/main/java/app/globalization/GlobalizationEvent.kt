package app.globalization

import android.content.Context
import android.content.res.AssetManager

import app.ui.delivery.SemanticsMarkerLambda

/**
 * Every field defaults to a do-nothing handler, so callers override only the events they handle.
 */
data class GlobalizationEvent(
    val onFetchCountries:(AssetManager)->Unit=AssetManagerCallback(),
    val onFetchGlobalCountries:suspend (Context)->Unit=ContextSuspendAction(),
    val setCountryCodeToName:(Context)->Unit=SemanticsMarkerLambda(1) as (Context)->Unit,
    val onCountryCodeSelected:(String)->Unit=StringSwitchCallback(0),
    val getSavedPhoneCountryCode:(String)->Unit=StringCallback(),
    // ValueMapper is a shared callback whose mode 0 only accepts a String and returns Unit
    val getSavedPhoneIdentifier:(String)->Unit=ValueMapper(0) as (String)->Unit,
    val setPushNotificationReminderPopupEligibility:suspend (Boolean)->Unit=BooleanSuspendAction()
) {
    /** Loads the served countries (AppConfig.loadedCountries) from the app's assets. */
    fun loadCountries(context: Context) = onFetchCountries(context.assets)
}
