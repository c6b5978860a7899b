package app.dallenor.reschedule

/**
 * No-op default for clearing the saved hold's state.
 */
class AlertViewModel : () -> Unit {
    override fun invoke() {
    }
}
