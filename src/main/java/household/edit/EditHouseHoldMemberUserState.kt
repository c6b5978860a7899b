/*
 * Bundles the edit-household-member screen's state into one value. The error flags and the
 * remove-alert flag are Compose MutableState, so setting them recomposes whatever reads them,
 * while suffix, update and defaults data sit in StateHolder wrappers. The lambda fields default to
 * no-ops. Only initialValue and editHouseHoldMemberListUpdater can be reassigned after
 * construction.
 */
package household.edit

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference

/**
 * copy() reuses the same MutableState objects, so a copy and its source change together.
 */
data class EditHouseHoldMemberUserState(
    var initialValue: HouseholdMemberInitialValue = HouseholdMemberInitialValue(),
    val firstNameErrorState: MutableState<Boolean> = mutableStateOf(false),
    val lastNameErrorState: MutableState<Boolean> = mutableStateOf(false),
    val enrollmentNumber: String = "",
    val userDataPreference: UserDataPreference = UserDataPreference(),
    val suffixes: StateHolder<SuffixListState> = StateHolder(SuffixListState()),
    val updateHouseHoldMemberState: StateHolder<UpdateHouseHoldMemberState> = StateHolder(UpdateHouseHoldMemberState()),
    val completeHouseHoldMemberState: StateHolder<HouseholdDefaults> = StateHolder(HouseholdDefaults()),
    val isThreatMatrixSessionId: () -> Boolean = { false },
    var editHouseHoldMemberListUpdater: () -> Unit = {},
    @JvmField val resetHouseHoldMemberList: () -> Unit = {},
    val showRemoveConfirmationAlert: MutableState<Boolean> = mutableStateOf(false),
)
