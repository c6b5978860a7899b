/*
 * Implements LorleLioApi by handing each request unchanged to LorleLioService and returning the
 * service's Flow as is, with no caching, mapping or error handling added.
 */
package app.preferences3

import app.profile.preference.LorleLioService
import com.galberio.mobile.android.profile.lorlelio.model.GetLorleLioRequest
import com.galberio.mobile.android.profile.lorlelio.model.GetLorleLioResponse
import com.galberio.mobile.android.profile.lorlelio.model.UpdateLorleLioRequest
import com.galberio.mobile.android.profile.lorlelio.model.UpdateLorleLioResponse
import com.galberio.mobile.android.util.Resource

import kotlinx.coroutines.flow.Flow
class LorleLioApiImpl(
    private val api: LorleLioService
) : LorleLioApi {

    override fun updateLorleLio(
        updateLorleLioRequest: UpdateLorleLioRequest?
    ): Flow<Resource<UpdateLorleLioResponse>> {
        // A null request is forwarded too; its handling rests with the service.
        return api.updateLorleLio(updateLorleLioRequest)
    }

    override fun getLorleLio(
        body: GetLorleLioRequest?
    ): Flow<Resource<GetLorleLioResponse>> {
        return api.getLorleLio(body)
    }
}
