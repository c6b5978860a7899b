/*
 * Status code and description from the "Code" and "Description" keys; unlike PrimaryErrorCode,
 * both can be reassigned or set to null.
 */
package com.galberio.mobile.android.ship.packagesTab.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ResponseStatus(
    @JsonProperty("Code")
    var code: String? = "",

    @JsonProperty("Description")
    var description: String? = "",
)
