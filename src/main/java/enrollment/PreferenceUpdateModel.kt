package enrollment

import com.galberio.mobile.android.preferences.emailnotification.model.EnrollmentUpdatesResponse

/**
 * What the preferences screen was opened with: whether the home screen's data must be read again
 * when it closes, and the alert choices a screen further up saved.
 */
class PreferenceUpdateModel {
    var isHomeDataRefreshRequired: Boolean = false
    var enrollmentPrefs: EnrollmentUpdatesResponse? = null
}
