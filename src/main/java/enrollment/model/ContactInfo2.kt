/*
 * Jackson-mapped contact person with primary and alternate phones, their extensions, an email and
 * a display-phone flag; strings default to empty and the flag to false.
 */
package enrollment.model

import com.fasterxml.jackson.annotation.JsonProperty

/** Contact Info model */
data class ContactInfo(
    @JsonProperty("name") val name: String? = "",
    @JsonProperty("telephone") val telephone: String? = "",
    @JsonProperty("phoneExt") val phoneExt: String? = "",
    @JsonProperty("emailAddress") val emailAddress: String? = "",
    @JsonProperty("altTelephone") val altTelephone: String? = "",
    @JsonProperty("altPhoneExt") val altPhoneExt: String? = "",
    @JsonProperty("displayPhoneNumber") val displayPhoneNumber: Boolean? = false,
) {
    /**
     * Builds the all-default instance that EnrollmentOptions uses for contactInfo when none is
     * given.
     */
    constructor() : this(
        name = "",
        telephone = "",
        phoneExt = "",
        emailAddress = "",
        altTelephone = "",
        altPhoneExt = "",
        displayPhoneNumber = false
    )
}
