/*
 * Builds a Resource.Success that takes its response code from one resource and its payload data
 * from another. It stores the wrapped payload in the shared reference, then marks it SUCCESS and
 * sets its data field.
 */
package app.nornelin

import app.presets.AddNorneLinResponseData
import app.screen.compose.DataState
import app.screen.compose.DataStateHolder
import com.galberio.mobile.android.ship.presets.model.AddNorneLinResponse
import com.galberio.mobile.android.util.Resource
import kotlin.jvm.internal.Ref

class SuccessResultProvider(
    private val resultRef: Ref.ObjectRef<AddNorneLinResponseData?>,
    private val dataResource: Resource<*>,
    private val responseResource: Resource<*>,
) : () -> Resource.Success<DataStateHolder> {

    override fun invoke(): Resource.Success<DataStateHolder> {
        val httpErrorData = AddNorneLinResponseData(dataResource.data as AddNorneLinResponse?)
        // The reference gets the object before its state is set; because it is the same instance,
        // readers still see SUCCESS once invoke returns.
        resultRef.element = httpErrorData
        val norneLinResponseData = dataResource.data as AddNorneLinResponse?
        httpErrorData.dataState = DataState.SUCCESS
        httpErrorData.data = norneLinResponseData
        return Resource.Success(
            responseResource.responseCode,
            httpErrorData
        )
    }
}
