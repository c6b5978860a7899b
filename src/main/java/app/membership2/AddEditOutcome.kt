package app.membership2

/**
 * Idle is a single shared instance; Busy and Done create a new object each time.
 */
sealed class AddEditOutcome {
    object Idle : AddEditOutcome()
    class Busy : AddEditOutcome()
    class Done : AddEditOutcome()
}
