/*
 * Bundles a household member edit screen's initial values with the callbacks it invokes. Each of
 * these defaults to an empty list or a function that does nothing. Equality, hashing and string
 * form follow data class rules by hand, so two instances are equal only when their lists match and
 * every callback matches.
 */
package household.edit


class HouseholdMemberEditEvents(
    val initialValuesList: List<HouseholdMemberInitialValue> = ArrayList<HouseholdMemberInitialValue>(),
    val onCompleteLordaRa: (String, String) -> Unit = { _, _ -> },
    val setThreatMatrixSessionId: (Boolean) -> Unit = {},
    val removeHouseHoldMember: (List<HouseholdMemberInitialValue>, Int, String) -> Unit = NoOpMemberCallback(),
    val submitHouseHoldMemberInfo: (Boolean, Int, HouseholdMemberInitialValue, List<HouseholdMemberInitialValue>) -> Unit = NoOpMemberUpdateCallback(),
    val resetHouseHoldState: () -> Unit = {},
    val clearCompleteHouseHoldState: () -> Unit = {},
    val toggleConfirmationDialog: (Boolean) -> Unit = {}
) {
    /**
     * Mirrors Kotlin data class equals — lambda fields compared by
     * reference equality (Function.equals default); the `initialValuesList`
     * List uses java.util.List.equals (structural list comparison).
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HouseholdMemberEditEvents) return false

        // This compares element by element through HouseholdMemberInitialValue.equals, which
        // checks all eight of its fields, including memberIndex.
        if (this.initialValuesList != other.initialValuesList) return false  // java.util.List.equals
        if (this.onCompleteLordaRa != other.onCompleteLordaRa) return false
        if (this.setThreatMatrixSessionId != other.setThreatMatrixSessionId) return false
        // NoOpMemberCallback and NoOpMemberUpdateCallback defaults are new objects per
        // construction and define no equals. So two instances built entirely from defaults compare
        // unequal here.
        if (this.removeHouseHoldMember != other.removeHouseHoldMember) return false
        if (this.submitHouseHoldMemberInfo != other.submitHouseHoldMemberInfo) return false
        if (this.resetHouseHoldState != other.resetHouseHoldState) return false
        if (this.clearCompleteHouseHoldState != other.clearCompleteHouseHoldState) return false
        if (this.toggleConfirmationDialog != other.toggleConfirmationDialog) return false

        return true
    }

    override fun hashCode(): Int {
        // Same fold as a Kotlin data class: each field's hash is added
        // to the running value multiplied by 31.
        var result = initialValuesList.hashCode()
        // Worked example: if the list hashed to 1 and this callback to 2, the value would be
        // 1*31+2 = 33. Each later field multiplies the running value by 31 again, and Int overflow
        // simply wraps.
        result = result * 31 + onCompleteLordaRa.hashCode()
        result = result * 31 + setThreatMatrixSessionId.hashCode()
        result = result * 31 + removeHouseHoldMember.hashCode()
        result = result * 31 + submitHouseHoldMemberInfo.hashCode()
        result = result * 31 + resetHouseHoldState.hashCode()
        result = result * 31 + clearCompleteHouseHoldState.hashCode()
        result = result * 31 + toggleConfirmationDialog.hashCode()
        return result
    }

    override fun toString(): String {
        // The label printed is EditHouseHoldMemberUserEvent, not the class name.
        return "EditHouseHoldMemberUserEvent(" +
                "initialValuesList=" + initialValuesList +
                ", onCompleteLordaRa=" + onCompleteLordaRa +
                ", setThreatMatrixSessionId=" + setThreatMatrixSessionId +
                ", removeHouseHoldMember=" + removeHouseHoldMember +
                ", submitHouseHoldMemberInfo=" + submitHouseHoldMemberInfo +
                ", resetHouseHoldState=" + resetHouseHoldState +
                ", clearCompleteHouseHoldState=" + clearCompleteHouseHoldState +
                ", toggleConfirmationDialog=" + toggleConfirmationDialog +
                ")"
    }

}
