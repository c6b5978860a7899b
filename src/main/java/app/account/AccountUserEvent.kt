/*
 * Gathers the actions the account UI can trigger into one value of function-typed properties, so a
 * caller passes a single object instead of many separate callbacks. Every property defaults to an
 * empty lambda, so any action left unset does nothing when invoked. refreshProfile is the only
 * suspend property and must be called from a coroutine.
 */
package app.account

import app.profile3.BottomSheetType
import app.profile3.DialogType
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import com.galberio.mobile.android.startup.datamodel.GetEnrollmentsResponse

/**
 * Because this is a data class, copy() can replace one handler and keep the others; equals
 * compares the lambda objects themselves.
 */
data class AccountUserEvent(
    val updateLoggedInStatus: (Boolean) -> Unit = { },
    val onLogout: () -> Unit = { },
    val updatePreferenceData: (PreferencesDataModel) -> Unit = { },
    val callPreferenceApi: () -> Unit = { },
    val setBottomSheetType: (BottomSheetType) -> Unit = { },
    val deactivateMembership: () -> Unit = { },
    val reactivateMembership: (Boolean) -> Unit = { },
    val resetApiStates: () -> Unit = { },
    val showVerifyDialog: (Boolean) -> Unit = { },
    val showLimitDialog: (Boolean) -> Unit = { },
    val changeSelectedEnrollment: (String) -> Unit = { },
    val saveSelectedEnrollment: (GetEnrollmentsResponse?) -> Unit = { },
    val getEnrollments: (String) -> Unit = { },
    val openAddEmailScreen: (Boolean) -> Unit = { },
    val dismissDialog: () -> Unit = { },
    val showDialog: (DialogType) -> Unit = { },
    val retrieveAddressBook: () -> Unit = { },
    val signOut: (UserDataPreference) -> Unit = { },
    val refreshProfile: suspend (UserDataPreference) -> Unit = { },
    val selectEnrollment: (GetEnrollmentsResponse) -> Unit = { },
    val announceForAccessibility: (String) -> Unit = { },
)
