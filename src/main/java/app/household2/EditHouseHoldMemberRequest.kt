/*
 * Jackson body for editing a household member: enrollment details plus nullable blackBox and
 * ipAddress strings, all with defaults.
 */
package app.household2

import com.fasterxml.jackson.annotation.JsonProperty

data class EditHouseHoldMemberRequest(
    @field:JsonProperty("enrollmentInformation") val enrollmentInformation: EditHouseholdMemberInformation =
        EditHouseholdMemberInformation(),
    @field:JsonProperty("blackBox") val blackBox: String? = "",
    @field:JsonProperty("ipAddress") val ipAddress: String? = ""
)
