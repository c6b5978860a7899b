/*
 * Holds the callback state for the add-e-mail form as four untyped fields and casts them back on
 * each call. The length of the string array in p1 selects the action on the mutable list in p2,
 * which is edited in place and then reassigned to emailEntriesRef. Removing the only entry instead
 * sets the status flags and sends a REMOVE save built from the preferences snapshot.
 */
package app.sylerix

import app.sysator.PreferenceViewModel
import app.email.EmailModel
import app.emailalerts.EmailState
import app.emailalerts.update.EmailAlertViewModel
import com.galberio.mobile.android.preferences.userpreference.model.DeliveryAlert
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import androidx.compose.runtime.MutableState
/**
 * Merges the fields the add-e-mail form hands back into the e-mail list being edited (variant 0;
 * the screen-host variant stays out: its classes are nowhere in the tree).
 */
class EmailListUpdateLambda : (Any?, Any?) -> Unit {
    /**
     * The only constructor sets this to 0, so invoke always takes the first branch.
     */
    val variant: Int
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?

    constructor(viewModel: PreferenceViewModel, apiCallStatus: MutableState<*>, singleEmailRemoveStatus: MutableState<*>, emailViewModel: EmailAlertViewModel) {
        variant = 0
        first = viewModel
        second = apiCallStatus
        third = singleEmailRemoveStatus
        fourth = emailViewModel
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?) {
        when (variant) {
            0 -> {
                val viewModel = first as PreferenceViewModel
                val apiCallStatus = second as MutableState<Boolean>
                val singleEmailStatus = third as MutableState<String>
                val emailViewModel = fourth as EmailAlertViewModel
                // Arrays of any length other than 2, 3 or 4 leave the list untouched.
                val userInput = p1 as Array<String>
                val emailList = p2 as MutableList<EmailModel>
                val snapshotState = viewModel.preferencesSnapshotRef
                val emailListState = viewModel.emailEntriesRef
                val originalPreferencesSnapshot = snapshotState.value as PreferencesDataModel?

                when (userInput.size) {
                    // Name and address: add the address unless it is already listed.
                    2 -> {
                        // Addresses are compared trimmed and case-sensitively, so an entry that
                        // differs only by surrounding spaces counts as a duplicate.
                        if (!emailList.any { it.address.trim() == userInput[1].trim() }) {
                            // The snapshot is saved only when an address is actually added.
                            viewModel.saveAlertsSnapshot(originalPreferencesSnapshot)
                            emailList.add(EmailModel(4, userInput[0], userInput[1]))
                            emailListState.value = emailList
                        }
                    }
                    // Name, address and index: replace the entry at that index.
                    3 -> {
                        // The index comes from the third field and must parse as an in-range
                        // integer. The old entry is removed and the new one appended, so editing
                        // index 0 of [A, B, C] gives [B, C, A'].
                        emailList.removeAt(userInput[2].toInt())
                        emailList.add(EmailModel(4, userInput[0], userInput[1]))
                        emailListState.value = emailList
                    }
                    // Removal request: drop the entry, or send the removal when it is the last one.
                    4 -> {
                        // With more than one entry the entry at the given index is dropped
                        // locally; an empty list does nothing.
                        if (emailList.size > 1) {
                            emailList.removeAt(userInput[2].toInt())
                            emailListState.value = emailList
                        } else if (emailList.size == 1) {
                            // The list keeps its last entry; the flags are set before the snapshot
                            // check, so they change even if no save follows.
                            singleEmailStatus.value = "REMOVE"
                            apiCallStatus.value = true
                            // Both maps are keyed by the view model's current enrollment number.
                            val destinationsMap = HashMap<String, List<DeliveryAlert>>()
                            originalPreferencesSnapshot?.let {
                                originalPreferencesSnapshot.getEnrollmentsInfoResponse?.syleRix
                                    ?.let { deliveryAlert ->
                                        destinationsMap[emailViewModel.currentEnrollmentNumber()] = deliveryAlert
                                    }
                            }
                            val alertDestinationsMapTemp = HashMap<String, List<EmailModel>>()
                            alertDestinationsMapTemp[emailViewModel.currentEnrollmentNumber()] = emailList
                            originalPreferencesSnapshot?.let {
                                // The save carries the remaining entry's name, or "" if the name
                                // is null, together with its address.
                                val selectedEmail = emailList[0].name ?: ""
                                emailViewModel.saveAlerts(
                                    EmailState.AddEmail(
                                        selectedEmail, emailList[0].address,
                                        destinationsMap, emailViewModel.currentEnrollmentNumber(),
                                        alertDestinationsMapTemp,
                                        "REMOVE",
                                        false, null
                                    ), originalPreferencesSnapshot
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
