package app.address.search3

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.address.search.AddressSearchAction
import app.address.search.AddressSearchState
import app.address.search2.AddressInputChangeHandler
import app.login2.InputFlows
import app.support.FieldKey
import app.userprefs2.UserPrefsRepository
import address.model.ValueLabel
import androidx.compose.ui.focus.FocusState
import com.galberio.mobile.android.core.model.InputWrapper
import com.galberio.mobile.android.login.userlogin.event.ScreenEvent
import com.galberio.mobile.android.core.model.AddressDetails
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import place.search.PlaceRepository

@HiltViewModel
class AddressSearchViewModel @Inject constructor(
    private val handle: SavedStateHandle,
    internal val googlePlacesUseCase: PlaceRepository,
    internal val appDataPrefUtil: UserPrefsRepository
) : ViewModel() {

    // Channel exposed below as a flow
    internal val searchQueryFlow = Channel<ScreenEvent>()
    /**
     * Channel() is a rendezvous channel, so a send suspends until a collector receives it;
     * receiveAsFlow hands each value to just one collector.
     */
    val events = searchQueryFlow.receiveAsFlow()

    val addressFlow = InputFlows.createInputFlow(handle = handle, key = "address", scope = viewModelScope)
    // The search field shows the typed address
    val searchQuery = addressFlow
    // Action code 9: the screen was opened by an activity, which it closes
    var actionCode: Int? = null
    // Tracks the currently focused input field
    var focusedTextField: FieldKey =
        handle["focusedTextField"] ?: FieldKey.TYPE_AHEAD

    // State for autocomplete predictions
    private val _predictionsState = mutableStateOf<List<ValueLabel>>(emptyList())
    val predictions: MutableState<List<ValueLabel>> = _predictionsState
    var selectedAddress: AddressDetails = AddressDetails()

    // Index of the focused item
    var focusedIndex: Int? = 0

    // State for the search screen
    private val _uiState = mutableStateOf(
        AddressSearchState(
            isLoading = false
        )
    )
    val uiState: MutableState<AddressSearchState> = _uiState

    // Preferences of the logged-in user
    private val _userDataState = mutableStateOf(UserDataPreference())
    val userDataState: MutableState<UserDataPreference> = _userDataState


    /**
     * The prediction pipeline only starts when the restored focused field is not NONE; the user
     * data load always runs.
     */
    init {
        if (focusedTextField != FieldKey.NONE) {
            viewModelScope.launch {
                addressFlow
                    .map { it.value }
                    .distinctUntilChanged()
                    .mapLatest { searchTerm ->
                        if (searchTerm.isNotEmpty()) {
                            // Failures here are caught inside get_predictions, which returns an
                            // empty list, so the catch below does not see them.
                            get_predictions(
                                queryText = searchTerm,
                            )
                        } else {
                            emptyList<ValueLabel>() // Explicitly type the empty list
                        }
                    }
                    .distinctUntilChanged()
                    .catch {
                        // After catch, the flow completes, and predictions stop updating for the
                        // rest of this ViewModel's life.
                        it.printStackTrace()
                    }
                    .collectLatest { result ->
                        _predictionsState.value = result
                        // isLoading is cleared on every emitted result, including the empty list
                        // for a blank term.
                        _uiState.value = _uiState.value.copy(
                            isLoading = false
                        )
                    }
            }
        }

        viewModelScope.launch {
            // A null from the repository falls back to a default UserDataPreference, so the state
            // is never null.
            val userData: UserDataPreference? = appDataPrefUtil.fetchUserDataPreference()
            _userDataState.value = userData ?: UserDataPreference()
        }
    }

    /**
     * Executes Autocomplete API call.
     * @param queryText The current text in the search input field
     */
    private suspend fun get_predictions(queryText: String): List<ValueLabel> {
        // Any exception becomes an empty list, so the pipeline keeps running after a failed call.
        try {
            val result = googlePlacesUseCase.searchPlaces(queryText, emptyList()).first { it !is Resource.Loading }
            return result.data.orEmpty()
        } catch (e: Exception) {
            _uiState.value = _uiState.value.copy(
                isLoading = false
            )
            return listOf()
        }
    }

    /**
     * Both ifs are checked, but an action matches only one of the two types.
     */
    fun onEvent(action: AddressSearchAction) {
        if (action is AddressSearchAction.GetPredictions) {
            val queryText = action.query
            val countries = action.countries
            viewModelScope.launch {
                try {
                    // This call passes countries, unlike the pipeline in init; both write the same
                    // predictions state, and neither cancels the other.
                    LoadListLambda(this@AddressSearchViewModel, queryText, countries)(this)
                } catch (e: Exception) {
                    _uiState.value = _uiState.value.copy(
                        isLoading = false
                    )
                }
            }
        }

        if (action is AddressSearchAction.GetPlaceDetails) {
            val placeId = action.predictionId
            val fetchedPlace = action.prediction
            viewModelScope.launch {
                _uiState.value = _uiState.value.copy(
                    isLoading = true
                )
                try {
                    // The place's address becomes selectedAddress and the state turns to success
                    LoadAddressesLambda(this@AddressSearchViewModel, placeId, fetchedPlace.orEmpty())(this)
                } catch (e: Exception) {
                    _uiState.value = _uiState.value.copy(
                        isLoading = false
                    )
                }
            }
        }
    }

    /** A typed query: shown in the field and searched, limited to [countries]. */
    fun onEvent(query: String, countries: List<String>) = AddressInputChangeHandler(this, countries)(query)

    /** A picked suggestion: its place is fetched and handed back as the address. */
    fun onSelect(placeId: String, text: String) = onEvent(AddressSearchAction.GetPlaceDetails(placeId, text))

    fun onFocusChanged(state: FocusState) {
        // Losing focus sets NONE; the saved state keeps the field across process recreation.
        val fieldTag = if (state.isFocused) FieldKey.TYPE_AHEAD else FieldKey.NONE
        focusedTextField = fieldTag
        handle["focusedTextField"] = fieldTag
    }

    fun onClear() {
        addressFlow.value = InputWrapper()
        _predictionsState.value = emptyList()
    }

    /** The keyboard's search key: the screen drops focus and hides the keyboard. */
    fun onSearchAction() {
        viewModelScope.launch { SendScreenEventLambda(this@AddressSearchViewModel)(this) }
    }
}
