package app.service.contract

import address.model.ValueLabel
import address2.AddressData as AddressData2
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow

interface AccountListService : UserSessionStore {
    /**
     * Returns a Flow stream.
     */
    fun lookupByAccount(accountNumber: String): Flow<Resource<AddressData2>>
    /**
     * The list holds the country codes the search is limited to.
     */
    fun submitList(signature: String, list: List<String>): Flow<Resource<List<ValueLabel>>>
}
