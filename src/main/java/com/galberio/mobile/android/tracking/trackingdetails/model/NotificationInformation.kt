/*
 * Holds the notification text strings for a tracking detail, each mapped from a PascalCase JSON
 * key and empty when absent. Unknown keys are skipped on reading, and empty strings are left out
 * on writing.
 */
package com.galberio.mobile.android.tracking.trackingdetails.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * NON_EMPTY drops any of these strings that is empty when the object is serialized, so a default
 * instance writes no fields.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class NotificationInformation(
        @field:JsonProperty(value = "EPRADisplayText") val epraDisplayText: String = "",
        @field:JsonProperty(value = "MailInnovations") val mailInnovations: String = "",
        @field:JsonProperty(value = "MailInnovationsDelivered") val mailInnovationsDelivered: String = "",
        @field:JsonProperty(value = "SignatureRequired") val SignatureRequired: String = "",
        @field:JsonProperty(value = "WhatsNewText") val whatsNewText: String = "",
        @field:JsonProperty(value = "SimplifiedStatusText") val simplifiedStatusText: String = "",
        @field:JsonProperty(value = "SignNow") val signNow: String = "",
        @field:JsonProperty(value = "SurePostText") val surePostText: String = ""
) {
    /**
     * The string lists all eight fields in declaration order. SignatureRequired keeps its
     * capitalized property name, so a value of "Y" shows as SignatureRequired=Y.
     */
    override fun toString(): String =
            "NotificationInformation(epraDisplayText=$epraDisplayText, mailInnovations=$mailInnovations, " +
                    "mailInnovationsDelivered=$mailInnovationsDelivered, SignatureRequired=$SignatureRequired, " +
                    "whatsNewText=$whatsNewText, simplifiedStatusText=$simplifiedStatusText, signNow=$signNow, " +
                    "surePostText=$surePostText)"
}
