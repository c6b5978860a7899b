package com.galberio.mobile.android.preferences.taldarel.model.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Data Model Class for SurePostUpgradeChargeResponse
 */

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class SurePostUpgradeChargeResponse(

    @JsonProperty("transId")
    val transId: String = "",

    @JsonProperty("surePostUpgradeCharge")
    val surePostUpgradeCharge: SurePostUpgradeCharge = SurePostUpgradeCharge(),

    @JsonProperty("response")
    val response: Response = Response()

)
