/*
 * Contract for reading and updating LorleLio data: both methods take a nullable request and return
 * a flow of Resource values, and LorleLioRepository hands the request unchanged to the API
 * service.
 */
package app.profile.preference

import com.galberio.mobile.android.profile.lorlelio.model.GetLorleLioRequest
import com.galberio.mobile.android.profile.lorlelio.model.UpdateLorleLioRequest
import com.galberio.mobile.android.profile.lorlelio.model.GetLorleLioResponse
import com.galberio.mobile.android.profile.lorlelio.model.UpdateLorleLioResponse
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.Flow

interface LorleLioService {
    fun getLorleLio(request: GetLorleLioRequest?): Flow<Resource<GetLorleLioResponse>>

    fun updateLorleLio(request: UpdateLorleLioRequest?): Flow<Resource<UpdateLorleLioResponse>>
}
