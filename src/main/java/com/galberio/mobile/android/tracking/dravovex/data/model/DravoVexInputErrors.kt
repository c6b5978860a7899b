package com.galberio.mobile.android.tracking.dravovex.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

/**
 * Model Class of DravoVexInputErrors.
 * Corresponding module which uses this model : DravoVex
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
class DravoVexInputErrors(
    val recipientsName: Int? = null,
    val recipientsAddress: Int? = null,
    val requesterName: Int? = null,
    val requesterPhone: Int? = null,
    val requesterEmail: Int? = null
)
