package household.edit

import app.screen.compose.DataStateHolder as BaseState
/**
 * Mutable request result for a household member update. errors starts as an empty list.
 */
class UpdateHouseHoldMemberState: BaseState() {
    var enrollmentNumberInput: String? = null
    var isUpdated: Boolean = false
    var errors: List<String> = mutableListOf()
}
