/*
 * Holds the state for adding or editing an email entry of a membership enrollment: it validates
 * the typed address, builds requests from the profile and the input, and collects the repository's
 * result flows. submitEmail goes through addEditMembership into MatchEntityCollector, and
 * loadEnrollment goes through updateMembership into EnrollmentSaveCollector. On success
 * EnrollmentSaveCollector may call back into submitEmail. Both collectors write loading, error and
 * success into uiState, and MatchEntityCollector also writes entityNumber. selectEntity seeds the
 * fields from the profile's type "02" entries once, guarded by initialized.
 */
package membership.emailedit

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.email.NumericPair
import app.talvetra.containsPlusOrPercent
import app.membership2.AddEditEmailPhoneState
import app.membership2.AddEditEvent
import app.service.contract.MembershipService
import app.login2.InputFlows.createInputFlow as inputStateFlow
import com.galberio.mobile.android.core.model.InputWrapper
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.preferences.membershipdetailsadd.model.AddEditRequestInformation
import com.galberio.mobile.android.preferences.membershipdetailsadd.model.EnrollmentInformationRequest
import com.galberio.mobile.android.preferences.membershipdetailsadd.model.MatchingEntityRequest
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import enrollment.MatchingEntities2
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import android.util.Patterns

/**
 * repository is public so that helpers in this package, such as LoggedInPreferenceUpdater, can
 * call it through the view model.
 */
public class EmailEditViewModel(
    val repository: MembershipService,
    handle: SavedStateHandle
) : ViewModel() {
    /**
     * Holds the current email text and its error id; updateEmail, selectEntity and failed
     * validation write it, and both request builders read its value.
     */
    val emailState: MutableStateFlow<InputWrapper> =
        inputStateFlow(handle = handle, key = "email", scope = viewModelScope)
    val uiState: MutableState<AddEditEmailPhoneState> = mutableStateOf(AddEditEmailPhoneState())

    /**
     * This is the same MutableState object as uiState, so a write through either name is seen
     * through both.
     */
    val sharedUiState: MutableState<AddEditEmailPhoneState> = uiState
    val selectedEmail: MutableState<String> = mutableStateOf("")
    /**
     * selectEntity fills this with the entry's entityNumber, not with a description field.
     */
    val selectedDescription: MutableState<String> = mutableStateOf("")
    /**
     * selectEntity sets it from the chosen entry, and MatchEntityCollector sets it after a
     * successful add; buildEntityRequest reads it.
     */
    val entityNumber: MutableState<String> = mutableStateOf("")
    /**
     * Only EnrollmentSaveCollector reads firstLoad and pendingSave; while both are false, a
     * successful update is followed by submitEmail.
     */
    val firstLoad: MutableState<Boolean> = mutableStateOf(false)
    val pendingSave: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Stays -1 until selectEntity runs, and then holds a position among the type "02" entries
     * only.
     */
    val selectedIndex: MutableState<Int> = mutableStateOf(-1)
    /**
     * Holds the chosen entry's entityStatus; getVerificationText compares it with "02".
     */
    val verificationStatus: MutableState<String> = mutableStateOf("")
    /**
     * An empty value means add mode for getVerificationText; selectEntity clears it for add mode
     * and fills it with the stored address otherwise.
     */
    val savedEmail: MutableState<String> = mutableStateOf("")
    var currentEntityValue: String = ""
    /**
     * Starts true and is cleared by the first selectEntity call, so later calls change nothing.
     */
    var initialized: Boolean = true
    val saving: MutableState<Boolean> = mutableStateOf(false)
    /**
     * This is the same object as saving, not a copy.
     */
    val savingStateAlias: MutableState<Boolean> = saving
    /**
     * Channel() has no buffer, so each send suspends until a collector of eventFlow receives it,
     * and receiveAsFlow hands each event to only one collector.
     */
    val eventChannel: Channel<AddEditEvent> = Channel()
    val eventFlow: Flow<AddEditEvent> = eventChannel.receiveAsFlow()
    val userPreference: MutableState<UserDataPreference> = mutableStateOf(UserDataPreference())

    /**
     * Validates the inputs argument, but the request carries emailState's current value rather
     * than inputs; on failure only errorId changes and nothing is sent.
     */
    public fun submitEmail(profileResponse: PreferencesDataModel?, inputs: String)
        {
            val error = validateEmail(inputs)
            if (error == null) {
                // A null profile or enrollment info gives null description and number instead of
                // failing.
                val requestInfo =
                    EnrollmentInformationRequest(profileResponse?.getEnrollmentsInfoResponse?.enrollmentDescription, profileResponse?.getEnrollmentsInfoResponse?.enrollmentNumber)
                val matchingResponse =
                    MatchingEntityRequest(emailState.value.value, "02", "11", "")
                // The third argument "true" appears only here; the update request in
                // loadEnrollment omits it.
                val request = AddEditRequestInformation(requestInfo, matchingResponse, "true")
                // The collection runs in viewModelScope, so it is cancelled when the view model is
                // cleared.
                viewModelScope.launch {
                    repository.addEditMembership(request).collect(MatchEntityCollector(this@EmailEditViewModel))
                }
            } else {
                emailState.value = emailState.value.copy(errorId = error.second)
            }
        }
    /**
     * Assembles an entity from the current input and entityNumber, with entityStatus "02", which
     * the request builders do not set.
     */
    public fun buildEntityRequest(): MatchingEntities2
        {
            val test = MatchingEntities2()
            test.entityValue = emailState.value.value
            test.entityType = "02"
            test.entityStatus = "02"
            test.entityId = "11"
            test.entityNumber = entityNumber.value
            return test
        }
    /**
     * The index counts positions in the filtered type "02" list, not in the full matchingEntities
     * list.
     */
    public fun loadEnrollment(inputs: String, profileResponse: PreferencesDataModel?, index: Int)
        {
            val enrollmentMatchEntityRequest = profileResponse?.getEnrollmentsInfoResponse
            val error = validateEmail(inputs)
            if (error == null) {
                val enrollmentTypesList =
                    enrollmentMatchEntityRequest?.matchingEntities
                val matchingEntities =
                    enrollmentTypesList?.filter { it.entityType == "02" }
                // If there are no type "02" entries, both strings stay empty and the request is
                // still sent.
                var currentValue = ""
                var currentEntityNumber = ""
                if (matchingEntities != null && matchingEntities.isNotEmpty()) {
                    // Every entry whose value equals the entry at index overwrites the result, so
                    // the last duplicate wins. For example, with values [a, b, a] and index 0,
                    // currentValue is a and currentEntityNumber comes from the third entry.
                    matchingEntities.forEach {
                        val entity = matchingEntities.get(index)
                        if (entity.entityValue == it.entityValue) {
                            currentValue = it.entityValue ?: ""
                            currentEntityNumber = it.entityNumber ?: ""
                        }
                    }
                }

                val enrollmentRequestInfo =
                    EnrollmentInformationRequest(enrollmentMatchEntityRequest?.enrollmentDescription, enrollmentMatchEntityRequest?.enrollmentNumber)
                val matchingEntityRequest =
                    MatchingEntityRequest(currentValue, "02", "11", currentEntityNumber)
                val request =
                    AddEditRequestInformation(enrollmentRequestInfo, matchingEntityRequest)
                viewModelScope.launch {
                    repository.updateMembership(request)
                        .collect(EnrollmentSaveCollector(this@EmailEditViewModel, inputs, profileResponse))
                }
            } else {
                emailState.value = emailState.value.copy(errorId = error.second)
            }
        }
    /**
     * Runs only once because of initialized. In add mode it only records the index and clears
     * savedEmail; otherwise it loads the chosen stored address into every field.
     */
    public fun selectEntity(index: Int, profileRequest: PreferencesDataModel?, isAddModeSelection: Boolean)
        {
            if (initialized) {
                initialized = false
                selectedIndex.value = index
                val savedEmailRef = savedEmail
                if (isAddModeSelection) {
                    savedEmailRef.value = ""
                } else {
                    // Gathers the type "02" entries in their original order, so selectedIndex
                    // refers to positions in this list.
                    val selectedEntity = ArrayList<MatchingEntities2>()
                    if (profileRequest != null) {
                        val enrollmentRequestInfo =
                            profileRequest.getEnrollmentsInfoResponse
                        if (enrollmentRequestInfo != null) {
                            val entities = enrollmentRequestInfo.matchingEntities
                            if (entities != null && entities.isNotEmpty()) {
                                enrollmentRequestInfo.matchingEntities!!.forEach { enroll ->
                                    if (enroll.entityType == "02") {
                                        selectedEntity.add(enroll)
                                    }
                                }
                            }
                        }
                    }

                    if (selectedEntity.isEmpty() == false) {
                        // As in loadEnrollment, each entry equal to the indexed one overwrites the
                        // fields, so with duplicate values the last one's number and status are
                        // kept.
                        selectedEntity.forEach {
                            val items = selectedEntity.get(selectedIndex.value)
                            if (items.entityValue == it.entityValue) {
                                val currentValue = it.entityValue ?: ""
                                savedEmailRef.value = currentValue
                                selectedEmail.value = it.entityValue ?: ""
                                selectedDescription.value = it.entityNumber ?: ""
                                currentEntityValue = it.entityValue ?: ""
                                entityNumber.value = it.entityNumber ?: ""
                                verificationStatus.value = it.entityStatus ?: ""
                                // Replaces the state value with a copy holding the stored address,
                                // so collectors of the input flow see the change.
                                emailState.value = emailState.value.copy(value = it.entityValue ?: "")
                            }
                        }
                    }
                }
            }
        }

        /**
         * Picks a label from the stored state. An empty savedEmail gives the add text. With a
         * saved address, status "02" gives emailNotVerified, and any other status gives the edit
         * text.
         */
        public fun getVerificationText(addEmailVerificationText: String, emailNotVerified: String, editEmailVerificationText: String): String = when (savedEmail.value) {
                    "" -> addEmailVerificationText
                    else -> when (verificationStatus.value) {
                        "02" -> emailNotVerified
                        else -> editEmailVerificationText
                        }
                }

            public fun updateEmail(input: String) {
                emailState.value = emailState.value.copy(input.trim(), null)
            }


            public companion object {
        /**
         * Returns null when the input passes, otherwise a pair whose second value callers copy
         * into errorId. The checks run in order: blank input, then the "NOVAL" bypass, then
         * containsPlusOrPercent, then Android's EMAIL_ADDRESS pattern, which must match the whole
         * string. So "   " gets the blank error, never the format one.
         */
        @JvmStatic
        public fun validateEmail(input: String): NumericPair?
            {
                if (input.isBlank()) {
                    return NumericPair(first = null, second = 2131822726)
                }

                // "NOVAL" is accepted without further format checks
                if (input != "NOVAL") {
                    if (containsPlusOrPercent(input)) {
                        return NumericPair(first = null, second = 2131825984)
                    }

                    if (!Patterns.EMAIL_ADDRESS.matcher(input).matches()) {
                        return NumericPair(first = null, second = 2131822731)
                    }
                }

                return null
            }
        }
}
