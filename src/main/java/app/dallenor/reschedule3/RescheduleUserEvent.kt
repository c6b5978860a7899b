/*
 * Carries a single two-string callback for removal, defaulting to a no-op.
 */
package app.dallenor.reschedule3

data class RescheduleUserEvent(
    var removeDalleNor: (String, String) -> Unit = { _, _ -> },
)
