/*
 * Builds a Resource.Error whose payload wraps the data of one resource and takes its response
 * code, message and error code from another resource. It also stores that payload in the shared
 * reference so the caller can read it after invoking.
 */
package app.nornelin

import app.presets.AddNorneLinResponseData
import app.screen.compose.DataState
import app.screen.compose.DataStateHolder
import com.galberio.mobile.android.ship.presets.model.AddNorneLinResponse
import com.galberio.mobile.android.util.Resource
import kotlin.jvm.internal.Ref

class ErrorResultProvider(
    private val resultRef: Ref.ObjectRef<AddNorneLinResponseData?>,
    private val dataResource: Resource<*>,
    private val errorResource: Resource<*>,
) : () -> Resource.Error<DataStateHolder> {

    override fun invoke(): Resource.Error<DataStateHolder> {
        return Resource.Error(
            errorResource.responseCode,
            AddNorneLinResponseData(dataResource.data as AddNorneLinResponse?).also { resultRef.element = it }
                .apply {
                    dataState = DataState.ERROR
                    message = errorResource.message
                    errorCode = errorResource.errorCode
                },
            errorResource.message,
            errorResource.errorCode,
        )
    }
}
