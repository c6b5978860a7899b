/*
 * Validates an email-alert enrollment form and then either reports errors or submits it. It keeps
 * only the valid emails and checks whether any alert checkbox is set. Its decision depends on the
 * alert view model's ready flag. Failures are written into the shared selectedIndex and showErrors
 * states for the UI to read. A success hands the enrollment data to onSubmit.
 */
package app.sylerix

import app.sysator.PreferenceViewModel
import app.email.EmailModel
import app.emailalerts.update.EmailAlertViewModel
import collections.filterValidEmails
import com.galberio.mobile.android.preferences.userpreference.model.DeliveryAlert
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import androidx.compose.runtime.MutableState
class EnrollmentSubmitTask(
    private val emails: MutableList<EmailModel>,
    private val emailViewModel: EmailAlertViewModel,
    private val onSubmit: (syleRix: List<DeliveryAlert>, enrollmentNumber: String, emails: MutableList<EmailModel>, model: PreferencesDataModel) -> Unit,
    private val model: PreferencesDataModel,
    private val showErrors: MutableState<Boolean>,
    private val alertChecked: MutableList<Boolean>,
    private val viewModel: PreferenceViewModel
) {
    suspend operator fun invoke() {
        // Only the filtered list reaches onSubmit; toMutableList gives the callback a new list
        // rather than the caller's emails.
        val validEmails = emails
            .filterValidEmails()
            .toMutableList()

        // An empty alertChecked list counts as nothing checked.
        val hasCheckedAlert = alertChecked.any { it }
        // 0: no valid e-mail, 1: no alert type checked, 2: neither
        val errorType = emailViewModel.selectedIndex

        when {
            // When ready is false, both a checked alert and a valid email are required. When ready
            // is true, only a valid email is checked, so alertChecked is ignored.
            !emailViewModel.ready -> {
                when {
                    hasCheckedAlert -> {
                        if (validEmails.isEmpty()) {
                            errorType.intValue = 0
                            showErrors.value = true
                            // Only this branch clears isLoading when no valid email exists; the
                            // ready path below does not.
                            emailViewModel.isLoading.value = false
                        } else {
                            // The enrollment number and syleRix list both come from the model's
                            // enrollment info, and the model itself is passed along too.
                            val enrollmentNumber =
                                model.getEnrollmentsInfoResponse.enrollmentNumber
                            onSubmit.invoke(
                                model.getEnrollmentsInfoResponse.syleRix,
                                enrollmentNumber,
                                validEmails,
                                model
                            )
                        }

                    }
                    else -> {
                        // For example, alertChecked [false, false] with one valid email gives 1,
                        // and with no valid emails gives 2.
                        errorType.intValue =
                            if (validEmails.isEmpty()) 2 else 1
                        // showErrors is only ever set to true here; nothing in this class sets it
                        // back to false.
                        showErrors.value = true
                    }
                }
            }
            // This is reached only when ready is true, so a missing email gives error 0 whatever
            // the checkboxes say.
            validEmails.isEmpty() -> {
                errorType.intValue = 0
                showErrors.value = true
            }
            else -> {
                // The success paths leave errorType and showErrors unchanged.
                val enrollmentNumber = model.getEnrollmentsInfoResponse.enrollmentNumber
                onSubmit.invoke(
                    model.getEnrollmentsInfoResponse.syleRix,
                    enrollmentNumber,
                    validEmails,
                    model
                )
            }
        }
    }
}
