package app.service.contract

import address.model.ValueLabel
import address2.AddressData as AddressData2
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow as f0_2

interface AccountListService : UserSessionStore {
    /**
     * Returns an f0_2 stream.
     */
    fun lookupByAccount(accountNumber: String): f0_2<Resource<AddressData2>>
    /**
     * The list holds the country codes the search is limited to.
     */
    fun submitList(signature: String, list: List<String>): f0_2<Resource<List<ValueLabel>>>
}
