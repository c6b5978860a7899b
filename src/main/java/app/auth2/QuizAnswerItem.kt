package app.auth2

/**
 * A pair of session actions over one state: [run] does the work, [clear] undoes what it left
 * behind. [state] is the lock that [clear] takes.
 */
class QuizAnswerItem(
    val run: suspend () -> Any?,
    val clear: () -> Unit,
) {
    val state = Any()
}
