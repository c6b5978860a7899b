package analytics

import androidx.compose.runtime.State
import app.support.Analytics
import app.support.AnalyticsMapper
import com.galberio.mobile.android.claims.adddocuments.model.ConfirmationPhase
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference

/** The add-claim-documents screens' views. */
enum class ClaimsScreen(val eventName: String) {
    E8_18_2_10_1_SCREEN("claims_add_documents"),
    E8_18_2_10_13_CONFIRMATION_UPLOADING_SCREEN("claims_add_documents_uploading"),
    E8_18_2_10_14_CONFIRMATION_SUCCESS_SCREEN("claims_add_documents_success"),
    E8_18_2_10_16_CONFIRMATION_FAILED_SCREEN("claims_add_documents_failed"),
}

/**
 * Logs the add-claim-documents screens' views and taps to the app's event log, with the signed-in
 * user's parameters.
 */
object ClaimsAnalytics {
    private const val SCREEN = "Claims/Details/AddDocuments"
    private const val GROUP = "Claims Add Documents"

    fun trackScreen(screen: ClaimsScreen, preference: State<UserDataPreference>) = view(screen, preference.value)

    fun trackAttachmentsAdded(preference: State<UserDataPreference>) = click("attachments_added", preference.value)
    fun trackBackClick(preference: State<UserDataPreference>) = click("back_arrow", preference.value)
    fun trackClaimDetailsToggle(preference: State<UserDataPreference>, expanded: Boolean) =
        click(if (expanded) "claim_details_show_more" else "claim_details_show_less", preference.value)
    fun trackRemoveAttachment(preference: State<UserDataPreference>) = click("remove_attachment", preference.value)
    fun trackGuidelinesClick(preference: State<UserDataPreference>) = click("guidelines", preference.value)
    fun trackAddDocumentsClick(preference: State<UserDataPreference>) = click("add_documents", preference.value)
    fun trackConsent(preference: State<UserDataPreference>, checked: Boolean) =
        click(if (checked) "consent_checked" else "consent_unchecked", preference.value)
    fun trackTermsClick(preference: State<UserDataPreference>) = click("terms_and_conditions", preference.value)
    fun trackSubmitClick(preference: State<UserDataPreference>) = click("submit", preference.value)
    fun trackConfirmationDone(phase: ConfirmationPhase, preference: UserDataPreference) =
        click("confirmation_done_" + phase.name.lowercase(), preference)

    internal fun view(screen: ClaimsScreen, preference: UserDataPreference) =
        Analytics.logEvent(screen.eventName, AnalyticsMapper.buildScreenViewParams(preference, SCREEN, screen.eventName, GROUP))

    private fun click(name: String, preference: UserDataPreference) =
        Analytics.logEvent("claims_add_documents_$name", AnalyticsMapper.buildButtonClickParams(preference, SCREEN, name, GROUP))
}

/** One view of the upload confirmation per phase. */
fun trackConfirmationPhase(phase: ConfirmationPhase, preference: UserDataPreference) = ClaimsAnalytics.view(
    when (phase) {
        ConfirmationPhase.Uploading -> ClaimsScreen.E8_18_2_10_13_CONFIRMATION_UPLOADING_SCREEN
        ConfirmationPhase.Success -> ClaimsScreen.E8_18_2_10_14_CONFIRMATION_SUCCESS_SCREEN
        ConfirmationPhase.Failed -> ClaimsScreen.E8_18_2_10_16_CONFIRMATION_FAILED_SCREEN
    },
    preference,
)
