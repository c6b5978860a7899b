/*
 * Request body that sends only the list of supported media types, under the JSON key
 * supportedMediaTypes.
 */
package com.galberio.mobile.android.signup.completenameaddress.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Jackson drops an empty list from the serialized JSON.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class CompleteNameAddressRequest (

    @JsonProperty("supportedMediaTypes")
    var supportedMediaTypes: List<String> = ArrayList(),

)
