/*
 * Default input validator for the event's validateInputs slot.
 */
package app.dallenor.home

class DefaultValidateInputs :
    (
    String,
    String,
    String,
    String,
    String,
    Boolean,
    ) -> Boolean {
    /**
     * Ignores all six arguments and always returns false, so every check fails.
     */
    override fun invoke(
        requesterName: String,
        requesterPhone: String,
        requesterExt: String,
        startDate: String,
        endDate: String,
        checkEndDateFormat: Boolean,
    ): Boolean = false
}
