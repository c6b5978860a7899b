/*
 * Carries a document's content string with its format and type, both read as FormatType, each
 * defaulting when absent.
 */
package com.galberio.mobile.android.tracking.trackingdetails.model

import com.fasterxml.jackson.annotation.JsonProperty

data class Document(

    @JsonProperty("Content")
    val content: String = "",

    @JsonProperty("Format")
    val format: FormatType = FormatType(),

    @JsonProperty("Type")
    val type: FormatType = FormatType()

)
