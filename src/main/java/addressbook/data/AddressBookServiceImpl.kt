package addressbook.data

import app.addressbook.ui.AddressBookActionType
import app.auth2.AuthRepository
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.profile.manageaddressbook.model.AddressBookFormModel
import com.galberio.mobile.android.profile.manageaddressbook.model.GetPreferencesFormModel
import com.galberio.mobile.android.profile.manageaddressbook.model.MCEnrollmentModel
import com.galberio.mobile.android.util.Resource
import app.screen.compose.DataState
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import app.support.Logger2 as Logger
import app.preferences.state.PreferencesLoadingState
import app.service.contract.UserSessionRepository
import app.support.AppConfig

/**
 * Service behind AddressBookApi; every call builds fresh headers from the current authorization
 * token before hitting the API.
 */
class AddressBookServiceImpl(
    val api: AuthRepository,
    val dataStore: DataStoreManager,
) : UserSessionRepository(dataStore), AddressBookApi {

    override fun enroll(mcEnrollmentModel: MCEnrollmentModel): Flow<Any?> = flow {
        val token = api.authorization
        val headers = buildHeaders(token)
        val response = api.enroll(headers, mcEnrollmentModel)

        // A missing translated state falls back to an empty EnrollmentState so the dispatcher step
        // still runs.
        val updatedState = response.translatedState.uiState
            ?: EnrollmentState()

        // The dispatcher call must follow enroll because it takes the enroll result as input; if
        // it returns no state, the enroll state is kept.
        val dispatcherResponse = api.dispatcher(headers, updatedState)
        val dispatchedState = dispatcherResponse.uiState
            ?: updatedState

        // Presenters are updated before the emit, so collectors see state that presenters already
        // hold.
        updatePresentersWithApiResponse(dispatchedState)

        emit(dispatchedState)
    }

    override fun submitAddressBookForm(operationType: AddressBookActionType, addressBookFormModel: AddressBookFormModel): Flow<Any?> = flow {
        // Loading is emitted before the operation runs; none of the known action types emits a
        // result state afterwards.
        val loadingState = AddressBookState().apply { this.dataState = DataState.LOADING }
        emit(loadingState)
        when (operationType) {
            AddressBookActionType.ADDRESSBOOK_ENABLE -> {
                enable()
            }

            AddressBookActionType.ADDRESSBOOK_DISABLE -> {
                disable()
            }

            AddressBookActionType.ADDRESSBOOK_UPDATE -> {
                update(addressBookFormModel)
            }

            AddressBookActionType.ADDRESSBOOK_ADD -> {
                add(addressBookFormModel);
            }

            AddressBookActionType.ADDRESSBOOK_DELETE -> {
                delete(addressBookFormModel);
            }

            AddressBookActionType.ADDRESSBOOK_CDD_UPDATE -> {
                cddUpdate(addressBookFormModel);
            }

            else -> {
                // Only unlisted action types reach this branch and get an ERROR state after the
                // LOADING one.
                emit(AddressBookState().apply { this.dataState = DataState.ERROR })
            }
        }
    }

    override fun observeAddressBook(): Flow<Any?> = flow {
        val state = AddressBookState().apply { this.dataState = DataState.LOADING }
        emit(state)
    }

    override fun getPreferences(getPreferencesFormModel: GetPreferencesFormModel) = flow<Resource<PreferencesLoadingState>> {
        // Loading is emitted before the token fetch, so the UI shows progress even if
        // authorization fails.
        emit(Resource.Loading(data = PreferencesLoadingState(0).apply { dataState = DataState.LOADING }))
        val token = api.getAuthorization(getPreferencesFormModel.endPoint)
        val header = buildHeaders(token)
        val preferencesResult = api.getPreferences(header, getPreferencesFormModel)
        // A uiState of any other type makes this cast throw, which the catch below turns into an
        // Error resource.
        val preferencesResponse = preferencesResult.translatedState?.uiState as PreferencesProfileModel?
        if (preferencesResponse?.preferencesList.isNullOrEmpty()) {
            preferencesResponse?.preferencesList = ArrayList()
            preferencesResponse?.isServiceDown = true
        }

        if (preferencesResponse == null) {
            // A null response emits Error and then still falls through to Success with a null
            // model, so collectors see both.
            emit(Resource.Error(data = PreferencesLoadingState(0).apply { this.dataState = DataState.ERROR }))
        }
        emit(Resource.Success(data = PreferencesLoadingState(0).apply {
            this.dataState = DataState.SUCCESS
            this.preferencesProfileModel = preferencesResponse
        }))
    }.catch { error ->
        emit(Resource.Error(data = PreferencesLoadingState(0).apply { this.dataState = DataState.ERROR }))
        // Error is emitted before logging; a failure during emit would skip the log.
        Logger.debug("Preferences Api failed", error.fillInStackTrace())
    }

    private fun buildHeaders(token: String?): LinkedHashMap<String, Any?> =
        LinkedHashMap<String, Any?>().apply {
            this["Authorization"] = token
            this["Content-Type"] = "application/json"
            this["Accept"] = "application/json"
            this["transactionSrc"] = "MOBILE"
            // Each call gets a new random transId, so two requests never share one even with the
            // same token.
            this["transId"] = UUID.randomUUID()
            // Locale is read at call time, so a locale change applies to the next request.
            this["locale"] = AppConfig.locale
        }
}
