/*
 * Defines the e-mail screen's states, where AddEmail carries the entered e-mail, alert and
 * recipient maps, the operation type and the memberships.
 */
package app.emailalerts

import app.email.EmailModel
import com.galberio.mobile.android.preferences.userpreference.model.DeliveryAlert
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel

sealed class EmailState{
    data class AddEmail(
        val name: String,
        val emailId:String,
        val deliveryAlertList: HashMap<String, List<DeliveryAlert>>,
        val enrollmentNo: String,
        val emailsList: HashMap<String, List<EmailModel>>,
        val userOperationType:String,
        val isApplyAllChecked: Boolean,
        val activeMemberships: ArrayList<PreferencesDataModel>?
): EmailState() {
        // The names the e-mail alert view model reads the same values by.
        val alerts get() = deliveryAlertList
        val enrollmentNumber get() = enrollmentNo
        val recipients get() = emailsList
        val action get() = userOperationType
        /**
         * Reads isApplyAllChecked under another name, so the two names always give the same value.
         */
        val isStandAloneEnrollmentFlow get() = isApplyAllChecked
        /**
         * May be null, since activeMemberships is nullable.
         */
        val enrollments get() = activeMemberships
    }
}
