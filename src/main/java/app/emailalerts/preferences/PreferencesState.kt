package app.emailalerts.preferences

import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel

/**
 * Default is no error, not loading, empty error code and no response.
 */
data class PreferencesState(
    val error: Boolean = false,
    val loading: Boolean = false,
    val errorCode: String? = "",
    val response: PreferencesDataModel? = null,
    val errorMessage: String? = null
) {
    /** The preferences read, under the name the preferences screen reads them by. */
    val preferenceData: PreferencesDataModel? get() = response
    val isLoading: Boolean get() = loading
    val isError: Boolean get() = error
    /** The preferences read, under the e-mail alerts screen's name. */
    val preferences: PreferencesDataModel? get() = response
}
