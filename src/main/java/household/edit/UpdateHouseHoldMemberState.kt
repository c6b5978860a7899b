package household.edit

import app.screen.compose.DataStateHolder as BaseState
/**
 * Mutable request result for a household member update. errors starts as an empty list.
 */
class UpdateHouseHoldMemberState(): BaseState() {
    @JvmField var enrollmentNumberInput: String? = null
    @JvmField var isUpdated: Boolean = false
    @JvmField var errors: List<String> = mutableListOf()

    /** The compiled form that callers write as `UpdateHouseHoldMemberState(null)`: every field at its default. */
    constructor(@Suppress("UNUSED_PARAMETER") defaults: Nothing?) : this()
}
