/*
 * Runs when a location is selected. It validates the country, city and postal inputs, then either
 * sends analytics and continues, or reports the validation errors through AccessPointEvent
 * callbacks. The three MutableState inputs are read once at the start, so every check sees the
 * same values.
 */
package app.changedelivery.ui2

import app.accesspoint.AccessPointEvent
import app.accesspoint.PickUpAtUPSLocationBaseState as PickUpAtLocationBaseState
import analytics2.AnalyticsEvent
import androidx.compose.runtime.MutableState
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.core.model.InputWrapper
import com.galberio.mobile.android.tracking.changedelivery.findlocation.model.LocationModel
import delivery.change.WelviNixRequestData
import metrics.quantumEventTypes
import patterns.ValidationPatterns
import app.ui.lambdas.PopUpToAction
import support.analyticsContextData
import support.analyticsEnabled
import tracking.AnalyticsTracker as AnalyticsDispatcher
import app.validation.InputValidator

class PickUpSelectLocationAction(
    val formState: PickUpAtLocationBaseState,
    val callbacks: AccessPointEvent,
    val countryInput: MutableState<InputWrapper>,
    val cityInput: MutableState<InputWrapper>,
    val postalCodeInput: MutableState<InputWrapper>,
    val navigator: PopUpToAction,
    val location: LocationModel,
    val searchParams: WelviNixRequestData
) : () -> Unit {

    /**
     * The continue action is built before validation but runs only on the success path, after both
     * analytics sends.
     */
    override fun invoke() {
        val countryInputValue = countryInput.value
        val cityInputValue = cityInput.value
        val postalCodeInputValue = postalCodeInput.value
        val countryCode = formState.countryCode

        val continueAction = ContinueWelviNixAction(
            navigator = navigator,
            location = location,
            formState = formState,
            searchParams = searchParams,
        )

        // The flag passed as the second argument is true only when the form's country code is
        // exactly "US".
        val usAddressValidationError =
            InputValidator.validateAddressField(countryInputValue.value, countryCode == "US")
        // This error is only reported in the failure branch. Success itself checks only that the
        // postal code is non-empty.
        val zipCodeValidationError = InputValidator.validateRequired(postalCodeInputValue.value)

        // "NOVAL" is accepted as-is; any other non-blank value has to match the pattern
        val intCityValidationError: Int? =
            if (cityInputValue.value.length <= 0) null
            else if (cityInputValue.value.isBlank()) 2131825333
            else if (cityInputValue.value != "NOVAL" &&
                !ValidationPatterns.cityPattern.matcher(cityInputValue.value).matches()
            ) 2131822731
            else null

        // An empty city already yields a null city error, so the city term reduces to
        // intCityValidationError == null. Example: postal code "12345", a country value the
        // validator accepts and city "NOVAL" continue. The same inputs with city "   " fail with
        // the blank-city error.
        if (postalCodeInputValue.value.length > 0 && usAddressValidationError == null &&
            (cityInputValue.value.length == 0 || intCityValidationError == null)
        ) {
            val userDataPreference = formState.userDataPreference
            val eventName = "Change Delivery Options: Pick up at a Parcelco Location - Select Location - $countryCode"
            // The same event name and context data feed both sends, so the two analytics records
            // match.
            val contextData = analyticsContextData(
                userDataPreference,
                "ChangeDelivery/Options/PickUpAtParcelco/SelectLocation",
                "Change Delivery Options: Pick up at a Parcelco Location - Select Location",
                countryCode,
            )
            // LanvoTro gets this event on every valid submit; the second analytics call below
            // is gated by analyticsEnabled.
            LanvoTro.sendEvent(72, eventName, *quantumEventTypes(eventName, "name", contextData))
            if (analyticsEnabled) {
                val event = AnalyticsEvent(eventName, contextData)
                // If getInstance() returns null, the safe call skips tracking silently and the
                // flow still continues.
                AnalyticsDispatcher.getInstance()?.track(event)
            }
            continueAction()
        } else {
            // Every non-null error is reported, not just the first, each through its own callback,
            // so several fields can show errors at once.
            if (zipCodeValidationError != null) {
                callbacks.onPhoneError(zipCodeValidationError)
            }
            if (usAddressValidationError != null) {
                callbacks.onEmailError(usAddressValidationError)
            }
            if (intCityValidationError != null) {
                callbacks.onPhoneExtEntered(intCityValidationError)
            }
        }
    }
}
