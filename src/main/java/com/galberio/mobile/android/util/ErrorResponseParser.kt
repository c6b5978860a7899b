/*
 * Turns a JSON error body into an ErrorResponse that holds exactly one error entry. The body is
 * read as ProcessingAndValidationErrorResponse. A processing error wins over validation errors,
 * and the first validation error is the fallback. If neither is present, the result is null.
 * Jackson parse failures propagate as JsonProcessingException.
 */
@file:JvmName("ErrorResponseParser")

package com.galberio.mobile.android.util

import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.ObjectMapper
import com.galberio.mobile.android.core.model.ErrorResponse
import com.galberio.mobile.android.core.model.Errors
import com.galberio.mobile.android.core.model.ProcessingAndValidationErrorResponse
import com.galberio.mobile.android.core.model.Response

@Throws(JsonProcessingException::class)
fun parseErrorResponse(mapper: ObjectMapper, json: String): ErrorResponse? {
    val errorResponse = mapper.readValue(json, ProcessingAndValidationErrorResponse::class.java)

    errorResponse.processingError?.let {
        // The code goes through an Int and back to text, so "042" comes out as "42".
        val code = it.code?.toIntOrNull()
        val message = it.message
        return ErrorResponse(
                Response(errors = listOf(
                        Errors(
                                code = code.toString(),
                                message = message.orEmpty()
                        )
                ))
        )
    }

    // Only the first validation error is used, and an empty or absent list falls through to the
    // null result.
    val validationError = errorResponse.validationErrors?.firstOrNull()
    validationError?.let {
        val code = it.code?.toIntOrNull()
        val message = it.message
        return ErrorResponse(
                Response(errors = listOf(
                        Errors(
                                code = code.toString(),
                                message = message.orEmpty()
                        )
                ))
        )
    }

    return null
}
