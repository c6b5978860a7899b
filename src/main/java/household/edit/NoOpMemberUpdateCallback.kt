/*
 * Default submitHouseHoldMemberInfo callback for HouseholdMemberEditEvents; invoke receives four
 * arguments and does nothing.
 */
package household.edit

class NoOpMemberUpdateCallback :
    (Boolean, Int, HouseholdMemberInitialValue, List<HouseholdMemberInitialValue>) -> Unit {
    override fun invoke(
        p1: Boolean,
        p2: Int,
        p3: HouseholdMemberInitialValue,
        p4: List<HouseholdMemberInitialValue>
    ) {
    }
}
