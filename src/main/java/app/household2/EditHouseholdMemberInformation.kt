/*
 * Mutable enrollment payload holding HouseholdMember entries and an enrollment number, both
 * reassignable after construction and serialized under the keys shown.
 */
package app.household2

import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.userprefernce.model.HouseholdMember

data class EditHouseholdMemberInformation(
    @field:JsonProperty("householdMembers") var householdMembers: MutableList<HouseholdMember> = mutableListOf(),
    @field:JsonProperty("enrollmentNumber") var enrollmentNumber: String? = ""
)
