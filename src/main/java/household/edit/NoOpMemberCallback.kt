/*
 * Default removeHouseHoldMember callback for HouseholdMemberEditEvents; invoke ignores all three
 * arguments.
 */
package household.edit

class NoOpMemberCallback :
    (List<HouseholdMemberInitialValue>, Int, String) -> Unit {
    override fun invoke(
        p1: List<HouseholdMemberInitialValue>,
        p2: Int,
        p3: String
    ) {
    }
}
