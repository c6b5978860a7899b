/*
 * Maps one JSON alert destination entry, made of a channel, its description, target addresses, a
 * remove flag, a name and a locale, to nullable Kotlin fields.
 */
package com.galberio.mobile.android.preferences.membershipdetailsadd.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every field is nullable, so JSON nulls are accepted. On write, NON_EMPTY drops null values,
 * empty strings and an empty sendTo list, and name, which defaults to null, is omitted unless set.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class AlertDestinations(
        @JsonProperty("sendBy")
        val sendBy: String? = "",
        @JsonProperty("sendByDescription")
        val sendByDescription: String? = "",
        @JsonProperty("sendTo")
        val sendTo: List<String>? = listOf(),
        @JsonProperty("removeDestination")
        val removeDestination: Boolean? = false,
        @JsonProperty("name")
        val name: String? = null,
        @JsonProperty("locale")
        val locale: String? = ""
)
