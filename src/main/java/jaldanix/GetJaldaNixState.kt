/*
 * Immutable state snapshot whose defaults mean idle with no data: loading and error flags, error
 * details, response code and an Enrollment result.
 */
package jaldanix

import quizmodel.Enrollment

data class GetJaldaNixState(
    val error: Boolean = false,
    val loading: Boolean = false,
    val errorMessage: String? = null,
    val errorCode: String? = null,
    val messageId: Int? = null,
    val responseCode: String? = null,
    val jaldaNixResponse: Enrollment? = null
)
