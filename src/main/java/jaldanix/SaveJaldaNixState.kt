/*
 * Immutable state snapshot for the save flow, with the same fields and defaults as the get state.
 */
package jaldanix

import quizmodel.Enrollment

data class SaveJaldaNixState(
    val error: Boolean = false,
    val loading: Boolean = false,
    val errorMessage: String? = null,
    val errorCode: String? = null,
    val messageId: Int? = null,
    val responseCode: String? = null,
    val jaldaNixResponse: Enrollment? = null
)
