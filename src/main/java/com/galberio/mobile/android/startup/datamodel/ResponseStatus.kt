package com.galberio.mobile.android.startup.datamodel

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * RspStatus Object
 */
@Keep
data class ResponseStatus(

        /**
         * Response Status Code
         *
         * @return Error Code
         */
        @JsonProperty("Code")
        var code: String="",

        /**
         * Response Status Description
         *
         * @return Error Description
         */
        @JsonProperty("Description")
        var description: String="")
