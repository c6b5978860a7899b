/*
 * Turns a successful AddNorneLin result into a Success Resource wrapping an
 * AddNorneLinResponseData in the SUCCESS state; calling invoke also stores that holder in
 * temp.element.
 */
package app.nornelin

import app.presets.AddNorneLinResponseData
import app.screen.compose.DataState
import com.galberio.mobile.android.ship.presets.model.AddNorneLinResponse
import com.galberio.mobile.android.util.Resource
import kotlin.jvm.internal.Ref

    class SuccessMapper(
        val temp: Ref.ObjectRef<Any?>,
        val response: Resource<AddNorneLinResponse>,
        val response1: Resource<AddNorneLinResponse>,
    ) : () -> Resource<*> {
        override fun invoke(): Resource<*> {
            temp.element = AddNorneLinResponseData(response.data).apply {
                setDataState(DataState.SUCCESS)
                data = response.data
            }
            // The payload comes from response and the response code from response1.
            return Resource.Success(response1.responseCode, temp.element)
        }
    }
