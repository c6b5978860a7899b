/*
 * Holds a response's error list, code and message; every field is nullable and has a default.
 */
package app.model3

import com.galberio.mobile.android.core.model.Errors

data class DravoVexData(
    val errorResponse: List<Errors>? = emptyList(),
    val responseCode: String? = "-1",
    val responseMessage: String? = ""
)
