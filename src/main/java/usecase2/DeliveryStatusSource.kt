package usecase2

import com.galberio.mobile.android.util.Resource
import app.address.model2.AddressBookData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.last
import com.galberio.mobile.android.tracking.changedelivery.data.model.AddressList

/**
 * Source of address book data, invoked with no arguments.
 */
interface DeliveryStatusSource {
    operator fun invoke(): Flow<Resource<AddressBookData>>

    /**
     * The first address of the book once it is answered (the flow's last value, after its loading
     * one; the flow is read to its end, as its error handling catches an abort); an empty address
     * when there is none.
     */
    suspend fun retrieveAddressBook(): AddressList =
        invoke().last().data?.addressList?.firstOrNull() ?: AddressList()
}
