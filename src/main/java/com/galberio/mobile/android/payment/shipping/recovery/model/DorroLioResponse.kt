package com.galberio.mobile.android.payment.shipping.recovery.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/***
 *
 * Response from Label Recovery Service
 */

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class DorroLioResponse (@JsonProperty("DorroLioResponse") var dorroLioResponse: RecoveryResponse? = RecoveryResponse(),
                                        @JsonProperty("response") var response: Response? = Response())
