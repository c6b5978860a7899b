/*
 * Implements the address book repository by passing each call to the injected AddressBookApi and
 * returning its Flow as is, so the service's Resource values, including loading and error states,
 * reach callers directly. No state is kept between calls, and emissions are not filtered, cached
 * or reordered here.
 */
package app.addressbook3

import addressbook.data.AddressBookApi
import app.address.model2.AddressBookData
import app.addressbook.ui.AddressBookActionType
import app.preferences.state.PreferencesLoadingState
import com.galberio.mobile.android.profile.manageaddressbook.model.AddressBookFormModel
import com.galberio.mobile.android.profile.manageaddressbook.model.GetPreferencesFormModel
import com.galberio.mobile.android.profile.manageaddressbook.model.MCEnrollmentData
import com.galberio.mobile.android.profile.manageaddressbook.model.MCEnrollmentModel
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow
class AddressBookRepositoryImpl(
    val addressBookService: AddressBookApi
) : AddressBookRepository {

    override fun enrollInMc(mcEnrollmentModel: MCEnrollmentModel): Flow<Resource<MCEnrollmentData>> {
        return addressBookService.enroll(mcEnrollmentModel)
    }

    override fun getPreferences(getPreferencesFormModel: GetPreferencesFormModel): Flow<Resource<PreferencesLoadingState>> {
        return addressBookService.getPreferences(getPreferencesFormModel)
    }

    override fun saveAddressBook(
        operationType: AddressBookActionType,
        addressBookFormModel: AddressBookFormModel
    ): Flow<Resource<AddressBookData>> {
        // The cast is unchecked, so element types are not verified here; collectors get whatever
        // the service emits.
        @Suppress("UNCHECKED_CAST")
        return addressBookService.submitAddressBookForm(operationType, addressBookFormModel) as Flow<Resource<AddressBookData>>
    }

    /**
     * As an operator, invoke lets callers write repository() to observe the current address book.
     */
    override fun invoke(): Flow<Resource<AddressBookData>> {
        return addressBookService.observeAddressBook()
    }
}
