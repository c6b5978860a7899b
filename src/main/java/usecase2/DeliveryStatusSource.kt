package usecase2

import com.galberio.mobile.android.util.Resource
import app.address.model2.AddressBookData
import kotlinx.coroutines.flow.Flow

/**
 * Source of address book data, invoked with no arguments.
 */
interface DeliveryStatusSource {
    operator fun invoke(): Flow<Resource<AddressBookData>>
}
