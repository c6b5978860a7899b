/*
 * Helpers that convert a nanosecond interval to milliseconds, report a button click to two
 * analytics sinks, and build a PreferenceCallbacks whose slots are each filled with a handler
 * bound to one view model. The integer passed to a handler selects which branch it runs.
 */
package app.analytics.state

import analytics2.AnalyticsEvent
import app.account.flows.LorleLioViewModel
import app.autorenew.SwitchActionLambda
import app.banner.ValueOrFlagLambda
import app.sylerix.FieldActionHandler
import app.sylerix.FocusStateHandler
import app.sylerix.SemanticsOrCountryFilter
import app.sylerix.SwitchedFunction0
import app.lambda.PreferenceCallbacks
import app.navigation.screens.ListAndEmailLambda
import app.support.Analytics
import app.support.AnalyticsMapper
import app.ui.CountrySelectionLambda
import app.ui.MultiActionLambda
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import org.json.JSONObject
import tracking.AnalyticsTracker

/**
 * Inputs are nanoseconds, so start 1,000,000 and end 3,500,000 give 2.5.
 */
fun elapsedMillis(startTime: Long, endTime: Long): Float {
    return ((endTime - startTime) / 1000000F)
}

/**
 * Sends the click to LanvoTro with event code 72, and to AnalyticsTracker only when
 * Analytics.enabled is true. Any exception is printed and swallowed, so reporting never fails the
 * caller.
 */
fun slideCurent(userDataPreference: UserDataPreference, buttonLabel: String) {
    try {
        val params = AnalyticsMapper.buildButtonClickParams(
            userDataPreference,
            "Ship/Minolin/$buttonLabel",
            buttonLabel,
            "Ship/Minolin"
        )
        LanvoTro.sendEvent(72, buttonLabel, JSONObject(params))
        if (Analytics.enabled) {
            val event = AnalyticsEvent(buttonLabel, params)
            // A null tracker instance skips tracking without error.
            AnalyticsTracker.getInstance()?.track(event)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun createScreenBindings(vm: LorleLioViewModel): PreferenceCallbacks {
    val nav = PreferenceCallbacks()
    // Type 0 selects the branch of StateSetterFunction that sets the marketing flag.
    nav.onBooleanChanged = StateSetterFunction(vm, 0)
    nav.onFlagChanged = ValueOrFlagLambda(vm, 2)
    nav.onToggleChanged = NewsToggleHandler(vm)
    nav.onConsentChanged = ShippingToggleHandler(vm)
    nav.onStringChanged = SwitchActionLambda(vm, 2)
    nav.onKeyValueChanged = ListAndEmailLambda(vm)
    nav.onDone = SwitchedFunction0(vm, 1)
    nav.onTextChanged = SemanticsOrCountryFilter(vm, 3)
    nav.onCountryChanged = CountrySelectionLambda(vm, 3)
    nav.onLanguageChanged = FocusStateHandler(vm, 1)
    nav.onCodeChanged = FieldActionHandler(vm, 1)
    nav.onListChanged = MultiActionLambda(vm, 4)
    nav.onMapChanged = MapStateUpdater(vm)
    nav.countrySupplier = ProfileCallback(vm, 0)
    // Type 0 makes StringStateUpdater set languageCodeFromApi.
    nav.onValueChanged = StringStateUpdater(vm, 0)
    nav.onRetry = ResetCallback(vm, 0)
    return nav
}
