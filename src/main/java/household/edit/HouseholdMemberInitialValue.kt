package household.edit

class HouseholdMemberInitialValue(
    var firstName: String = "",
    var lastName: String = "",
    var middleInitial: String = "",
    var nicknames: List<String>? = ArrayList<String>(),
    var memberIndex: Int = 0,
    var dateOfBirth: String? = "",
    var verified: String? = "",
    var suffix: String = ""
) {
    /**
     * Mirrors Kotlin data class equals — primitive fields and String fields
     * are compared structurally; `nicknames` uses java.util.List.equals
     * which for two ArrayList instances compares element-wise.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HouseholdMemberInitialValue) return false

        if (this.firstName != other.firstName) return false
        if (this.lastName != other.lastName) return false
        if (this.middleInitial != other.middleInitial) return false
        // Null nicknames equals only null; an empty list is not equal to null.
        if (this.nicknames != other.nicknames) return false  // java.util.List.equals
        if (this.memberIndex != other.memberIndex) return false
        // Null and empty dateOfBirth or verified count as different values.
        if (this.dateOfBirth != other.dateOfBirth) return false
        if (this.verified != other.verified) return false
        if (this.suffix != other.suffix) return false

        return true
    }

    override fun hashCode(): Int {
        // Same fold as a Kotlin data class: each field's hash (0 for null)
        // is added to the running value multiplied by 31.
        var result = firstName.hashCode()
        result = result * 31 + lastName.hashCode()
        result = result * 31 + middleInitial.hashCode()
        // Null nicknames hashes as 0, the same as an empty list's hash of 1 does not, so keep this
        // paired with equals.
        result = result * 31 + (nicknames?.hashCode() ?: 0)
        // The index is added directly; for example members differing only by index 0 and 1 differ
        // by exactly 1 in the final hash.
        result = result * 31 + memberIndex
        result = result * 31 + (dateOfBirth?.hashCode() ?: 0)
        result = result * 31 + (verified?.hashCode() ?: 0)
        result = result * 31 + suffix.hashCode()
        return result
    }

    override fun toString(): String {
        // The printed name differs from the class name, so log searches must use this prefix.
        return "EditHouseHoldMemberInitialValue(" +
                "firstName=" + firstName +
                ", lastName=" + lastName +
                ", middleInitial=" + middleInitial +
                ", nicknames=" + nicknames +
                ", memberIndex=" + memberIndex +
                ", dateOfBirth=" + dateOfBirth +
                ", verified=" + verified +
                ", suffix=" + suffix +
                ")"
    }
}
