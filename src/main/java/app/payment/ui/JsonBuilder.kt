/*
 * Throws if value is null, naming paramName, and otherwise wraps map in a new JSONObject; value
 * itself is never used beyond that check.
 */
package app.payment.ui

import kotlin.jvm.internal.Intrinsics
import org.json.JSONObject

fun toJsonObject(value: String?, paramName: String, map: Map<*, *>): JSONObject {
    Intrinsics.checkNotNullParameter(value, paramName)
    return JSONObject(map)
}
