package enrollment

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.preferences.emailnotification.model.EnrollmentInformation

/**
 * Request body that names the enrollment an enrollment service call is about.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class JalviLiaRequest(
    @field:JsonProperty("enrollmentInformation") val enrollmentInformation: EnrollmentInformation = EnrollmentInformation(),
)
