/*
 * Refreshes the alert destinations on the email alerts screen as a suspending block. On a refresh
 * with no pending user fields, it flattens the enrollment response into EmailModel entries. When
 * there is no response, it rebuilds them from the stored preferences snapshot instead, and then
 * clears the refresh flag. When the saved state holds user fields returned from another screen, it
 * consumes them once. It passes them, with the deduplicated current destinations, to an
 * EmailListUpdateLambda.
 */
package app.sylerix

import androidx.lifecycle.SavedStateHandle
import app.sysator.PreferenceViewModel
import app.email.EmailModel
import app.emailalerts.update.EmailAlertViewModel
import com.galberio.mobile.android.preferences.emailnotification.model.EnrollmentUpdatesResponse
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import kotlinx.coroutines.CoroutineScope

class RefreshAlertsCoroutine(
	private val isRefresh: androidx.compose.runtime.MutableState<Boolean>,
	private val response: EnrollmentUpdatesResponse?,
	private val stateHolder: PreferenceViewModel,
	private val viewModel: EmailAlertViewModel,
	private val savedStateHandle: SavedStateHandle,
	private val selectAllState: androidx.compose.runtime.MutableState<Boolean>,
	private val filterState: androidx.compose.runtime.MutableState<String>,
) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {
        // Read up front but only used when the response is null.
        val checkTrafficAlertDeliveryRequestSending =
            stateHolder.preferencesSnapshotRef.value as PreferencesDataModel?
        val f = EmailListUpdateLambda(stateHolder, selectAllState, filterState, viewModel)

        // The userFields check wins. While that key is present the refresh branch is skipped even
        // if isRefresh is true, and the flag stays set for a later run.
        if (isRefresh.value && !savedStateHandle.contains("userFields")) {
            if (response != null) {
                val emailModels: MutableList<EmailModel> = ArrayList()

                if (response.enrollmentInformation != null) {
                    val syleRix =
                        response.enrollmentInformation.syleRix
                    if (syleRix != null && !syleRix.isEmpty()) {

                        // Walks each enrollment, each destination in it and each address of that
                        // destination. Only destinations whose sendBy exactly equals "04" add
                        // entries.
                        for (i in 0 until response.enrollmentInformation.syleRix.size) {
                            val alertDestinationsCount =
                                response.enrollmentInformation.syleRix[i].alertDestinations.size
                            for (j in 0 until alertDestinationsCount) {
                                if (response.enrollmentInformation.syleRix[i].alertDestinations[j].sendBy.equals(
                                        "04",
                                        false
                                    )
                                ) {
                                    // A null sendTo counts as zero addresses and adds nothing. For
                                    // example, a matching destination with two addresses adds two
                                    // EmailModel entries, both with type 4 and that destination's
                                    // name.
                                    val sendToCount =
                                        if (response.enrollmentInformation.syleRix[i].alertDestinations[j].sendTo != null) response.enrollmentInformation.syleRix[i].alertDestinations[j].sendTo!!.size else 0
                                    for (k in 0 until sendToCount) emailModels.add(
                                        EmailModel(
                                            4, response.enrollmentInformation.syleRix[i].alertDestinations[j].name.toString(),
                                            response.enrollmentInformation.syleRix[i].alertDestinations[j].sendTo?.get(k) ?: ""
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
                // Assigned even when nothing matched, which replaces the list with an empty one.
                stateHolder.alertDestinations.value = emailModels
            } else {
                // The snapshot is passed as it is, including when it is null.
                checkTrafficAlertDeliveryRequestSending.let { stateHolder.buildAlertDestinations(it) }
            }
            isRefresh.value = false
        } else if (savedStateHandle.contains("userFields")) {
            val users = savedStateHandle.get<Array<String>>("userFields") ?: arrayOf()
            // Removed right after reading, so later runs do not apply the same fields again.
            savedStateHandle.remove<Array<String>>("userFields")
            // distinct drops entries that are equal under EmailModel's equals before a mutable
            // copy is handed on.
            val sendingList: List<EmailModel> = stateHolder.alertDestinationsRef.value.distinct()
            val enrollments = sendingList.toMutableList()
            viewModel.focusedField.value = true
            f.invoke(users, enrollments)
        }
	}
}
