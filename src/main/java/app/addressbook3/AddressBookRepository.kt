package app.addressbook3

import app.address.model2.AddressBookData
import app.addressbook.ui.AddressBookActionType
import app.preferences.state.PreferencesLoadingState
import com.galberio.mobile.android.profile.manageaddressbook.model.AddressBookFormModel
import com.galberio.mobile.android.profile.manageaddressbook.model.GetPreferencesFormModel
import com.galberio.mobile.android.profile.manageaddressbook.model.MCEnrollmentData
import com.galberio.mobile.android.profile.manageaddressbook.model.MCEnrollmentModel
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
/**
 * Contract for address book reads and writes; every method returns a Flow stream of Resource
 * values, so loading and error states travel alongside the data.
 */
interface AddressBookRepository {
    fun saveAddressBook(
        operationType: AddressBookActionType,
        addressBookFormModel: AddressBookFormModel
    ): Flow<Resource<AddressBookData>>

    /**
     * Calling the repository itself observes the address book, so instances can be used as a
     * function.
     */
    operator fun invoke(): Flow<Resource<AddressBookData>>
    fun enrollInMc(mcEnrollmentModel: MCEnrollmentModel): Flow<Resource<MCEnrollmentData>>

    fun getPreferences(getPreferencesFormModel: GetPreferencesFormModel): Flow<Resource<PreferencesLoadingState>>
}
