/*
 * Exposes Compose state for a household member form: a suffix list from ProfileLoader, user data
 * from UserDataSource, and holders for enrollment and opt-in results. Two init blocks each launch
 * a coroutine in viewModelScope when the view model is built. The first turns each suffix result
 * into a new memberList value according to its data state, and the second stores the loaded user
 * data. Each mutable state is paired with a read-only State view for observers.
 */
package app.household

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.checkout.requests.UserDataSource
import app.household.verify.ConsentSource
import app.household.verify.HouseholdRepository
import app.household.verify.ProfileLoader
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.userprefernce.model.HouseholdMember
import household.GetSuffixState
import household.edit.HouseholdDefaults
import household.edit.HouseholdMemberInitialValue
import household.edit.StateHolder
import household.edit.SuffixListState
import household.edit.UpdateHouseHoldMemberState
import kotlinx.coroutines.launch
import app.screen.compose.DataStateHolder as BaseState
import strings.StringUtils
import androidx.lifecycle.ViewModel
class HouseholdMemberViewModel(
    handle: SavedStateHandle,
    val completeHouseHoldMemberUseCase: HouseholdRepository,
    private val editHouseHoldUseCase: ConsentSource,
    private val suffixUseCase: ProfileLoader,
    private val getUserDataUseCase: UserDataSource
) : ViewModel() {

    init {
        viewModelScope.launch {
            // Emissions with no data or no data state are skipped; otherwise the data state's
            // ordinal chooses how memberList changes.
            suffixUseCase.invoke().collect { resource ->
                resource.data?.dataState?.apply {
                    val onNoData = { noDataStateAction(resource.data) }
                    val onError = { errorStateAction(resource.data) }
                    // Branches follow the declaration order of the data state.
                    when (ordinal) {
                        // The first state changes nothing, so the list keeps its current value.
                        0 -> Unit
                        1 -> {
                            // Only this branch copies the new state into the existing holder; the
                            // error and no-data branches build a fresh holder instead.
                            val state: BaseState = SuffixListState(null)
                            state.dataState = (resource.data as GetSuffixState).dataState
                            memberListState.value = memberList.value.copy(state)
                        }
                        2 -> onError()
                        3 -> onNoData()
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            }
        }
    }

    /**
     * Starts as a suffix list built with a null argument, which is what the screen shows until the
     * first suffix result arrives.
     */
    private val memberListState: MutableState<StateHolder<BaseState>> =
        mutableStateOf(StateHolder(SuffixListState(null)))
    val memberList: State<StateHolder<BaseState>> = memberListState

    val userPreferenceState : MutableState<UserDataPreference> = mutableStateOf(UserDataPreference())
    val userPreference: State<UserDataPreference> = userPreferenceState
    @JvmField val enrollmentState: MutableState<StateHolder<*>> =
        mutableStateOf(StateHolder(UpdateHouseHoldMemberState(null)))
    val enrollment: State<StateHolder<*>> = enrollmentState
    val optInState: MutableState<StateHolder<*>> = mutableStateOf(StateHolder(HouseholdDefaults()))
    val optIn: State<StateHolder<*>> = optInState
    @JvmField var members = ArrayList<HouseholdMember>()

    /**
     * These three flags start false, and nothing in this class sets them after creation.
     */
    val isSaveEnabled = mutableStateOf(false)
    val isDeleteEnabled = mutableStateOf(false)
    val isSubmitted = mutableStateOf(false)
    val submitted: State<Boolean> = isSubmitted

    init {
        viewModelScope.launch {
            // This runs independently of the suffix collector and replaces the default
            // UserDataPreference once loading returns.
            userPreferenceState.value = getUserDataUseCase.loadUserData()
        }
    }

    fun fetchEnrollmentNumber(): String {
        var enrollmentNmb: String = ""
        viewModelScope.launch {
            val response = editHouseHoldUseCase.checkConsent()

            if (!StringUtils.isNullOrEmpty(response.enrollmentNumber)) {
                enrollmentNmb = response.enrollmentNumber.toString()
            }
        }
        return enrollmentNmb
    }

    /** The suffix service answered with no suffixes: the list shows that state, with no names. */
    private fun noDataStateAction(data: GetSuffixState?) {
        memberListState.value = StateHolder(SuffixListState().apply { dataState = data?.dataState })
    }

    /** The suffix service failed: the list shows the error with its message. */
    private fun errorStateAction(data: GetSuffixState?) {
        // When data is null, dataState, message and errorCode are all left null.
        memberListState.value = StateHolder(SuffixListState().apply { dataState = data?.dataState; message = data?.message; errorCode = data?.errorCode })
    }

    companion object {
        /**
         * The arguments are passed by position, so their order must match HouseholdMember's
         * constructor parameters; every field is copied as is.
         */
        fun HouseholdMemberInitialValue.toHouseholdMember(): HouseholdMember {
            return HouseholdMember(
                dateOfBirth, firstName, lastName, middleInitial, suffix, verified, nicknames
            )
        }
    }
}
