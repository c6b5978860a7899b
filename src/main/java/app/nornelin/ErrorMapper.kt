/*
 * Turns a failed AddNorneLin result into an error Resource whose data is an
 * AddNorneLinResponseData in the ERROR state. The class is a function object, so the work happens
 * when invoke is called, and invoke also leaves the built holder in temp.element for the caller to
 * read.
 */
package app.nornelin

import app.presets.AddNorneLinResponseData
import app.screen.compose.DataState
import com.galberio.mobile.android.ship.presets.model.AddNorneLinResponse
import com.galberio.mobile.android.util.Resource
import kotlin.jvm.internal.Ref

    class ErrorMapper(val temp: Ref.ObjectRef<Any?>, val response: Resource<AddNorneLinResponse>, val response1: Resource<AddNorneLinResponse>,) : () -> Resource<*> {
        override fun invoke(): Resource<*> {
            // The payload comes from response, while message, error code and response code come
            // from response1, so a caller wanting one consistent result passes the same Resource
            // for both.
            temp.element = AddNorneLinResponseData(response.data).apply {
                setDataState(DataState.ERROR)
                message = response1.message
                errorCode = response1.errorCode
            }
            return Resource.Error(
                responseCode = response1.responseCode,
                data = temp.element,
                message = response1.message,
                errorCode = response1.errorCode
            )
        }
    }
