/*
 * Carries one channel's contact and marketing data as a Jackson-mapped object; every property is
 * nullable and mutable and defaults to null, so absent JSON keys leave it null.
 */
package com.galberio.mobile.android.signup.usersignup.data.model

import com.fasterxml.jackson.annotation.JsonProperty

data class Channel(

    @JsonProperty("name")
    var name: String? = null,

    @JsonProperty("emailId")
    var emailId: String? = null,

    @JsonProperty("isEmlVrf")
    var isEmlVrf: String? = null,

    @JsonProperty("infSrcTypeCode")
    var infSrcTypeCode: String? = null,

    @JsonProperty("srcInfSystemTypeCode")
    var srcInfSystemTypeCode: String? = null,

    @JsonProperty("ctryLangCode")
    var ctryLangCode: String? = null,

    @JsonProperty("marketingContentList")
    var marketingContentList: List<MarketingContent>? = null
)
