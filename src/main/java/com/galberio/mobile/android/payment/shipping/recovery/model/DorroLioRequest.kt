package com.galberio.mobile.android.payment.shipping.recovery.model

import app.support.TransIdGenerator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Construct the POJO for DorroLioRequest
 */

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class DorroLioRequest (@JsonProperty("DorroLioRequest")
                                            var dorroLioRequest: RecoveryRequest? = RecoveryRequest(),
                                            var transId: String? = TransIdGenerator.generateTransId()
                                    )
