/*
 * Handles Continue on the return-to-sender form. It logs the tap, then checks the inquiry number,
 * name, email and phone inputs held by the view model. When every check passes, it stores the
 * chosen reason in session attributes, serialises the use case result to JSON with Jackson, tracks
 * a start event and navigates to the built request; any exception there is reported and swallowed.
 * Otherwise the errors go to the view model and its busy flag is cleared.
 */
package app.ui.delivery

import androidx.navigation.NavHostController
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.eventcollection.model.welvinix.ReturnToSender
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.tracking.changedelivery.model.ReturnToSenderInputError
import org.json.JSONObject
import app.changedelivery.ReturnToSenderViewModel
import app.support.Analytics
import app.validation.InputValidator
import analytics2.AnalyticsEvent
import app.di.UserDataMap
import tracking.AnalyticsTracker
import session.SessionAttributes
import app.nav.Logger2

fun ReturnToSenderSubmit(
    viewModel: ReturnToSenderViewModel,
    nav : NavHostController,
) {
    // userDataLive must hold a UserDataPreference; a null or different value makes this cast throw
    // before anything is sent.
    val map = UserDataMap.buildParams(
        viewModel.userDataLive.value as UserDataPreference,
        "Change Delivery - Return to Sender: Submit - Continue - ",
        viewModel.country,
        "ChangeDelivery/Options/ReturnToSender/Continue",
        "ChangeDelivery"
    )
    LanvoTro.sendEvent(72, "Change Delivery - Return to Sender: Submit - Continue", JSONObject(map))
    if (Analytics.enabled) {
        val appAnalyticsEvent: AnalyticsEvent =
            AnalyticsEvent("Change Delivery - Return to Sender: Submit - Continue", map)
        val analyticsTracker: AnalyticsTracker? = AnalyticsTracker.get()
        if (analyticsTracker != null) analyticsTracker.track(appAnalyticsEvent)
    }
    val nameError: Int?
    val inquiryError = if (!(viewModel.inquiryNumber.value as String).isBlank()) null else 2131825186
    nameError = InputValidator.validateRequired((viewModel.nameInput.value).value.trim().toString())
    val emailError = InputValidator.validateAddressField((viewModel.emailInput.value).value.trim().toString(), viewModel.country == "US")
    // Phone is optional: empty input skips validation, but input made only of spaces is still
    // trimmed and validated.
    val phoneError = if ((viewModel.userDataState.value).value.isNotEmpty()) InputValidator.validateInput((viewModel.userDataState.value).value.trim().toString()) else null
    val errors =
        if (inquiryError == null && nameError == null && emailError == null && phoneError == null) {
            null
        } else {
            ReturnToSenderInputError(inquiryError, nameError, emailError)
        }
    if (errors == null) {
        SessionAttributes.get()?.put("Selected Reason for Return", viewModel.welviNixType.value as String)
        val digitalConsumerDCOCHGType = jacksonObjectMapper().writeValueAsString(viewModel.returnToSenderUseCase())
        try {
                viewModel.trackReturnToSenderEvent("WelviNix_Start", "200", ReturnToSender(viewModel.returnToSenderUseCase().reasonForReturn, viewModel.welviNixType.value as String))
                nav.navigate(
                viewModel.createReturnToSenderRequest(digitalConsumerDCOCHGType!!)
            )
        } catch (e: java.lang.Exception) {
            // Errors from tracking or navigation are only logged, so the user stays on the form.
            Logger2.reportError("", e)
        }
    } else {
        viewModel.updateInputErrors(errors)
            // busyState is cleared when validation fails.
            viewModel.busyState.setValue(false)
    }
}
