/*
 * Builds the body of an update request: one optional channel wrapping names, email, a
 * country-language code, verification and source codes, and marketing content preferences. Flags
 * such as isEmlVrf and optInd are sent as strings, not booleans.
 */
package com.galberio.mobile.android.profile.lorlelio.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * With NON_EMPTY, a request whose channel is left null serializes as {} with no channel key.
 */
@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class UpdateLorleLioRequest(
        @JsonProperty("channel")
    val channel: Channel? = null
) {
    /**
     * Channel carries no inclusion or ignore-unknown annotation of its own. middleName is typed
     * Any?, so its JSON shape follows whatever runtime value is passed.
     */
    @Keep
    data class Channel(
            @JsonProperty("channelValidInd")
        val channelValidInd: String? = "",
            @JsonProperty("ctryLangCode")
        val ctryLangCode: String? = "",
            @JsonProperty("emailId")
        val emailId: String? = "",
            @JsonProperty("firstName")
        val firstName: String? = "",
            @JsonProperty("infSrcTypeCode")
        val infSrcTypeCode: String? = "",
            @JsonProperty("isEmlVrf")
        val isEmlVrf: String? = "",
            @JsonProperty("lastName")
        val lastName: String? = "",
            @JsonProperty("marketingContentList")
        val marketingContentList: List<MarketingContent>? = null,
            @JsonProperty("middleName")
        val middleName: Any? = null,
            @JsonProperty("name")
        val name: String? = "",
            @JsonProperty("srcInfSystemTypeCode")
        val srcInfSystemTypeCode: String? = ""
    ) {
        /**
         * Each entry pairs a content type code and a frequency code with an opt indicator.
         */
        @Keep
        data class MarketingContent(
                @JsonProperty("contentTypeCode")
            val contentTypeCode: String? = "",
                @JsonProperty("frequencyCode")
            val frequencyCode: String? = "",
                @JsonProperty("optInd")
            val optInd: String? = ""
        )
    }
}
