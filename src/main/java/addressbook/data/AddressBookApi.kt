/*
 * Contract for address book operations; every method returns a Flow of Resource values that
 * callers collect for the outcome instead of a direct result.
 */
package addressbook.data

import app.address.model2.AddressBookData
import app.addressbook.ui.AddressBookActionType
import com.galberio.mobile.android.profile.manageaddressbook.model.AddressBookFormModel
import com.galberio.mobile.android.profile.manageaddressbook.model.GetPreferencesFormModel
import com.galberio.mobile.android.profile.manageaddressbook.model.MCEnrollmentModel
import com.galberio.mobile.android.util.Resource
import app.preferences.state.PreferencesLoadingState
import com.galberio.mobile.android.profile.manageaddressbook.model.MCEnrollmentData
import kotlinx.coroutines.flow.Flow

/**
 * Address book operations; the submit call emits resources carrying mapped address book data.
 */
interface AddressBookApi {
    fun observeAddressBook(): Flow<Resource<AddressBookData>>
    fun getPreferences(model: GetPreferencesFormModel): Flow<Resource<PreferencesLoadingState>>
    /**
     * The data type is nullable, so a success may carry no address book; the action type decides
     * which request the form model becomes.
     */
    fun submitAddressBookForm(
        actionType: AddressBookActionType,
        model: AddressBookFormModel
    ): Flow<Resource<AddressBookData?>>

    fun enroll(model: MCEnrollmentModel): Flow<Resource<MCEnrollmentData>>
}
