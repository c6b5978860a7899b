package bridge

import com.facebook.react.bridge.WritableMap

/**
 * Fills the error map that the React Native API bridge hands to a request's JavaScript error
 * callback, under the names of [app.api.ApiError]'s fields.
 */
object ErrorMapBuilder {
    /** Puts the exception's [type] (class name), [code], [message] and [details] into [map]. */
    fun populate(map: WritableMap, type: String, code: String?, message: String?, details: String?) {
        map.putString("errorType", type)
        map.putString("errorCode", code)
        map.putString("errorMessage", message)
        map.putString("errorDetails", details)
    }
}
