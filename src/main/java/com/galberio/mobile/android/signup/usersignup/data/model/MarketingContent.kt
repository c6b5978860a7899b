/*
 * Jackson-mapped marketing preference; each field binds the same-named JSON key and stays null
 * when it is absent.
 */
package com.galberio.mobile.android.signup.usersignup.data.model

import com.fasterxml.jackson.annotation.JsonProperty

data class MarketingContent(
    @JsonProperty("contentTypeCode")
    var contentTypeCode: String? = null,
    @JsonProperty("frequencyCode")
    var frequencyCode: String? = null,
    @JsonProperty("optInd")
    var optInd: String? = null
)
