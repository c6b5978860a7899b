/*
 * Declares the read and update calls for LorleLio data, each returning a Flow of Resource-wrapped
 * responses.
 */
package app.preferences3

import com.galberio.mobile.android.profile.lorlelio.model.GetLorleLioRequest
import com.galberio.mobile.android.profile.lorlelio.model.GetLorleLioResponse
import com.galberio.mobile.android.profile.lorlelio.model.UpdateLorleLioRequest
import com.galberio.mobile.android.profile.lorlelio.model.UpdateLorleLioResponse
import com.galberio.mobile.android.util.Resource

import kotlinx.coroutines.flow.Flow
interface LorleLioApi {
    /**
     * Both requests are nullable, so callers may pass null and implementations must accept it.
     */
    fun updateLorleLio(updateLorleLioRequest: UpdateLorleLioRequest?): Flow<Resource<UpdateLorleLioResponse>>
    fun getLorleLio(body: GetLorleLioRequest?): Flow<Resource<GetLorleLioResponse>>
}
