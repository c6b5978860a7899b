/*
 * Holds one quiz question, identified by id and questionSetID, with its text and its answer
 * choices nested as QuizAnswers. JaldaNixRequest and JaldaNixResponse both carry lists of it.
 */
package com.galberio.mobile.android.verifyidentity.knowledgebasequiz.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.ArrayList

/**
 * Empty strings and an empty answers list are dropped when writing. When reading, a missing key
 * keeps its default value.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class QuizQuestions(
    @JsonProperty("questionSetID")
    var questionSetID: String = "",

    @JsonProperty("name")
    var name: String = "",

    @JsonProperty("id")
    var id: String = "",

    @JsonProperty("text")
    var text: String = "",

    @JsonProperty("answers")
    var answers: ArrayList<QuizAnswers> = ArrayList()
)
