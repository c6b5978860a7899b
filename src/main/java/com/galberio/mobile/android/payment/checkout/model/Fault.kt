package com.galberio.mobile.android.payment.checkout.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Class which represents the Fault model
 */
data class Fault(

    @JsonProperty(value = "faultcode")
    val faultCode: String = "",

    @JsonProperty(value = "faultstring")
    val faultString: String = "",

    @JsonProperty(value = "detail")
    val detail: Any? = null
)
