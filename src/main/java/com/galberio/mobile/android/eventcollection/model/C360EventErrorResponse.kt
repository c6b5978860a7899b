package com.galberio.mobile.android.eventcollection.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.galberio.mobile.android.core.model.ErrorResponse

/**
 * C360EventErrorResponse model Class
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class C360EventErrorResponse(
    val errorResponse: ErrorResponse = ErrorResponse()
)
