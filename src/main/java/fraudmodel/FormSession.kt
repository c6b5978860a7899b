package fraudmodel

/**
 * One form session of the form analytics: its id, number in the sequence, start time and state.
 */
class FormSession(var sequence: Int) {
    var id: String? = null
    var active: Boolean = false
    var submitted: Boolean = false
    var startTime: Long = 0
}
