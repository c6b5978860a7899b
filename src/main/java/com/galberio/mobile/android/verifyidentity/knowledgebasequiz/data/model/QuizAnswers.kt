/*
 * Holds one answer choice of a quiz question, mapped to the JSON keys id and text.
 */
package com.galberio.mobile.android.verifyidentity.knowledgebasequiz.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * If both id and text are empty, this writes as an empty JSON object.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class QuizAnswers(
    @JsonProperty("id")
    var id: String = "",

    @JsonProperty("text")
    var text: String = ""
)
