/*
 * Holds the state for the QR code screen as observable flows and Compose state. When created, it
 * starts watching a stored permission flag that drives isLoading, and it loads the user's data
 * preferences. observeAuthToken reacts to each login-status emission by syncing user data or
 * fetching a nonce. fetchQrNonce turns each Resource from the nonce use case into a new QrUiState
 * and logs tracking events. The rendered QR image itself is written into nonce by
 * NonceBitmapLoader.
 */
package app.qrcode2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.ImageBitmap
import androidx.lifecycle.viewModelScope
import app.auth2.AuthRepository
import app.checkout.requests.CountryFetcher
import app.screen.compose.DataState
import app.service.gateway.ServiceGateway
import app.store.activity.TransactionSource
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.ship.valroren.model.ValroRenModel
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.util.StringChecks
import app.usecase.NonceQrUseCase
import androidx.lifecycle.ViewModel
import app.state.QrUiState
import store.tracking.StoreScreenEvent
import ups.store.tracking.PelvaVikTracker as StoreTracker

class QrViewModel(
    private val dataStore: DataStoreManager,
    private val auth0TokenUseCase: ServiceGateway,
    private val getPaymentMethodUseCase: CountryFetcher,
    private val nonceQrUseCase: NonceQrUseCase,
    apiManager: AuthRepository,
    internal val repository: TransactionSource
) : ViewModel() {
    /**
     * Starts as true until the first stored value arrives.
     */
    internal val isLoading = MutableStateFlow(true)

    /**
     * Writers replace the whole QrUiState value; qrStateFlow exposes the same flow as read-only.
     */
    val qrState: MutableStateFlow<QrUiState> =
        MutableStateFlow(QrUiState())
    val qrStateFlow: StateFlow<QrUiState>
        get() = qrState

    /**
     * Null means no QR image is available, either before loading or after an empty nonce.
     */
    internal val nonce = MutableStateFlow<ImageBitmap?>(null)
    val nonceFlow: StateFlow<ImageBitmap?>
        get() = nonce

    val userData: MutableState<UserDataPreference> =
        mutableStateOf(UserDataPreference())
    val userDataFlow: MutableState<UserDataPreference>
        get() = userData

    private val paymentMethods: MutableState<List<Any>> =
        mutableStateOf(listOf())

    private val deviceTypeCD: MutableState<String> =
        mutableStateOf("")

    private val valroRen: MutableState<ValroRenModel?> =
        mutableStateOf(ValroRenModel())


    /**
     * Both coroutines run independently in viewModelScope, so their order of completion is not
     * fixed.
     */
    init {
        viewModelScope.launch {
            dataStore.observeString("StoreLocatorPermissionScreenDenied")
                .collect {
                    // Only the exact string "true" sets loading; null or any other value clears
                    // it.
                    isLoading.value = "true" == it
                }
        }

        viewModelScope.launch {
            userData.value = repository.getUserDataPreference()
        }
    }

    /**
     * Each emission is compared with true, so false, null or non-Boolean values all lead to a
     * nonce fetch. The flow is collected until it ends or the caller is cancelled.
     */
    suspend fun observeAuthToken() {
        (auth0TokenUseCase.loadSettings() as Flow<*>)
            .collect { isLogged ->
                if (isLogged == true) {
                    repository.syncUserData()
                } else {
                    fetchQrNonce(true)
                }
                // This inner collect suspends the outer collector until the transaction flow
                // completes, so later login emissions wait behind it.
                repository.transactionFlow().collect()
            }
    }

    /** The QR card's sign-in prompt was dismissed: it is not shown again until asked for. */
    fun onLoginDialogDismissed(navController: androidx.navigation.NavHostController) {
        qrState.value = qrState.value.copy(showLoginDialog = false)
    }

    internal suspend fun fetchQrNonce(isFromError: Boolean) {
        nonceQrUseCase.invoke(isFromError).collect { resource ->
            when (resource) {
                is Resource.Loading -> {
                    // Any nonce already shown is cleared while a new one loads.
                    qrState.value = qrState.value.copy(
                        isLoading = true,
                        nonce = ""
                    )
                }

                is Resource.Error -> {
                    val errorData = HashMap<String, String>()
                    // The copy is changed in place before it is assigned, so collectors see one
                    // new state object with all error fields set together.
                    qrState.value = qrState.value.copy().apply {
                        message = resource.message
                        errorCode = resource.errorCode
                        nonce = ""
                        isLoading = false
                        state = DataState.ERROR
                    }
                    // The logged text comes from resource.data rather than resource.message; when
                    // data is null it reads "null null".
                    errorData.put(
                        "dynatrace_log_data",
                        "${resource.data?.errorCode} ${resource.data?.message}"
                    )
                    StoreTracker.trackScreenEvent(
                        StoreScreenEvent.QR_CODE_FETCH_ERROR,
                        errorData
                    )
                    // The extra retry event is sent only for calls that pass isFromError = true.
                    if (isFromError) StoreTracker.trackScreenEvent(
                        StoreScreenEvent.QR_CODE_FETCH_ERROR_RETRY,
                        null
                    )
                }

                is Resource.Success -> {
                    // Success is logged before the nonce is checked, so an empty result logs both
                    // success and the empty-result event.
                    StoreTracker.trackScreenEvent(StoreScreenEvent.QR_CODE_FETCH_SUCCESS, null)
                    // An invalid or missing qrNonce ends loading and puts qrState in the error
                    // state, and an empty-result event is tracked.
                    if (StringChecks.isValid(resource.data?.qrNonce)) {
                        qrState.value = qrState.value.copy(
                            isLoading = false,
                            nonce = resource.data!!.qrNonce
                        )
                    } else {
                        qrState.value = qrState.value.copy().apply {
                            nonce = ""
                            isLoading = false
                            state = DataState.ERROR
                        }
                        StoreTracker.trackScreenEvent(
                            StoreScreenEvent.QR_CODE_FETCH_ERROR_EMPTY,
                            null
                        )
                    }
                }
            }
        }
    }
}
