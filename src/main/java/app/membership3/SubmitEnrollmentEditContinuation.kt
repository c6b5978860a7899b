/*
 * Submits an edited location nickname: builds an enrollment request from the stored enrollment
 * info with only the description replaced, adds the language code and a payload built from the
 * session token, launches the apply step on the view model's scope, then logs and tracks the Save
 * click.
 */
package app.membership3

import app.enrollment2.LocationNicknameViewModel
import app.enrollment2.ApplyEnrollmentLambda
import app.moremenu.actions.trackProfileMenuEvent
import app.support.AppConfig
import app.support.AppSessionHolder as SessionHolder
import app.shipping.label.buildPayloadJson
import app.nav.Logger2
import androidx.lifecycle.viewModelScope
import com.galberio.mobile.android.UpsApp
import com.galberio.mobile.android.preferences.membershipeditlocationfullname.model.EnrollmentInformationRequest
import com.galberio.mobile.android.preferences.membershipeditlocationfullname.model.EnrollmentsRequest
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import kotlinx.coroutines.launch

class SubmitEnrollmentEditContinuation(
    private val state: LocationNicknameViewModel,
    private val preferences: PreferencesDataModel?
) {
    fun execute() {
        // Preferences must be non-null; otherwise this throws NullPointerException before any
        // request, log or tracking.
        val model = preferences!!

        // Every field but the description is copied from the stored response.
        val enrollInfoRequest = EnrollmentInformationRequest(
            enrollmentNumber = model.getEnrollmentsInfoResponse.enrollmentNumber,
            deliveryAddress = model.getEnrollmentsInfoResponse.deliveryAddress,
            primaryName = model.getEnrollmentsInfoResponse.primaryName,
            enrollmentDescription = state.nicknameState.value,
            autoRenewal = model.getEnrollmentsInfoResponse.autoRenewal,
        )

        val langCode = AppConfig.languageCode
        val container = SessionHolder.getInstance()
        val token = container.sessionValue

        val payloadJson = buildPayloadJson(
            token,
            UpsApp.emptyString
        )

        val enrollRequest = EnrollmentsRequest(
            enrollInfoRequest,
            langCode,
            payloadJson,
            "",
            ""
        )

        val coroutineScope = state.viewModelScope

        // Launch returns at once, so the log and tracking below run whether or not the request has
        // finished or succeeded.
        coroutineScope.launch(
            block = ApplyEnrollmentLambda(
                state,
                enrollRequest
            )
        )

        // The action record is closed right after it is opened.
        Logger2.action("Membership Location Nickname - Save - Click ").close()

        val user = state.userDataState.value

        val pageName = "Profile Menu (known): Membership Details - Edit Location Nickname Page-Save"

        trackProfileMenuEvent(user, pageName)
    }
}
