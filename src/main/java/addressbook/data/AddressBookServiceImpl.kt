/*
 * Exposes the address book operations as cold flows: each public method returns a flow whose body
 * hands the collector and this service to a separate helper, so nothing runs until the flow is
 * collected, and each collection starts a new run. buildHeaders supplies the per-request header
 * map, and the service itself is passed along so the helpers can reach api, dataStore and these
 * headers.
 */
package addressbook.data

import app.addressbook.ui.AddressBookActionType
import app.auth2.AuthRepository
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.profile.manageaddressbook.model.AddressBookFormModel
import com.galberio.mobile.android.profile.manageaddressbook.model.GetPreferencesFormModel
import com.galberio.mobile.android.profile.manageaddressbook.model.MCEnrollmentModel
import com.galberio.mobile.android.util.Resource
import app.address.model2.AddressBookData
import app.screen.compose.DataStateHolder
import com.galberio.mobile.android.profile.manageaddressbook.model.MCEnrollmentData
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import app.preferences.state.PreferencesLoadingState
import app.service.contract.UserSessionRepository
import app.support.AppConfig

/**
 * Service behind AddressBookApi; every call builds fresh headers from the current authorization
 * token before hitting the API (the flows beside this class make the calls).
 */
class AddressBookServiceImpl(
    val api: AuthRepository,
    val dataStore: DataStoreManager,
) : UserSessionRepository(dataStore), AddressBookApi {

    override fun enroll(mcEnrollmentModel: MCEnrollmentModel): Flow<Resource<MCEnrollmentData>> =
        flow { MCEnrollmentFlow(this@AddressBookServiceImpl, mcEnrollmentModel).emitEnrollment(this) }

    /**
     * Unlike its siblings, this hands off to the top-level collectAddressBook rather than a helper
     * object, passing the operation type and form through unchanged.
     */
    override fun submitAddressBookForm(operationType: AddressBookActionType, addressBookFormModel: AddressBookFormModel): Flow<Resource<AddressBookData?>> =
        flow { collectAddressBook(this@AddressBookServiceImpl, operationType, addressBookFormModel) }

    override fun observeAddressBook(): Flow<Resource<AddressBookData>> =
        flow { ManageAddressByTagFlow(this@AddressBookServiceImpl).emitAddressBook(this) }

    /**
     * The builder is typed to emit Resource<DataStateHolder>, and the whole flow is then cast to
     * the declared return type. Generic types are erased at runtime, so the cast is unchecked,
     * which is why the warning is suppressed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getPreferences(getPreferencesFormModel: GetPreferencesFormModel): Flow<Resource<PreferencesLoadingState>> =
        flow<Resource<DataStateHolder>> { PreferencesFormFlow(this@AddressBookServiceImpl, getPreferencesFormModel).emitPreferences(this) }
            as Flow<Resource<PreferencesLoadingState>>

    /**
     * Creates a new map on every call. LinkedHashMap keeps the headers in insertion order. A null
     * token is stored as a null Authorization value instead of being left out.
     */
    fun buildHeaders(authorizationHeader: String?): LinkedHashMap<String, String?> =
        LinkedHashMap<String, String?>().apply {
            this["Authorization"] = authorizationHeader
            this["Content-Type"] = "application/json"
            this["Accept"] = "application/json"
            this["transactionSrc"] = "MOBILE"
            // A random UUID is generated on each call, so every header map gets its own
            // transaction id.
            this["transId"] = UUID.randomUUID().toString()
            // The locale is read from AppConfig at call time, so a locale change applies to the
            // next map built.
            this["locale"] = AppConfig.locale
        }
}
