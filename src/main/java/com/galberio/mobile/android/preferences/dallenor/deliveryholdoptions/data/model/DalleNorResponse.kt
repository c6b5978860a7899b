package com.galberio.mobile.android.preferences.dallenor.deliveryholdoptions.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationdetails.data.model.Response

/**
 * Unknown response fields are skipped, so added server fields do not fail parsing. A missing
 * dalleNorInformation falls back to a default instance, but an explicit JSON null may still be
 * rejected.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class DalleNorResponse(@JsonProperty("response") val response: Response? = Response(),
                                @JsonProperty("transId") val transId : String? ="",
                                @JsonProperty("dalleNorInformation") val dalleNorInformation: DalleNorInformation = DalleNorInformation()
) {
}
