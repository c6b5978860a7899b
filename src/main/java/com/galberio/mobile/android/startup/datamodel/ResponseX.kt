package com.galberio.mobile.android.startup.datamodel

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.core.model.Errors

/**
 * Response Object
 */
@Keep
data class ResponseX(
        /**
         * Errors
         *
         * @return Errors
         */
        @JsonProperty("errors")
        var errors: List<Errors> = emptyList(),

        /**
         * Transaction Id
         *
         * @return Transaction Id
         */
        @JsonProperty("TransId")
        var transId: String = ""
)
