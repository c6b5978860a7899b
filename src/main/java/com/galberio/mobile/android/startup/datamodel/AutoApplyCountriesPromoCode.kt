package com.galberio.mobile.android.startup.datamodel

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are ignored and every code defaults to null, so a country may supply any subset of
 * promo codes. Null fields are omitted when serialized.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class AutoApplyCountriesPromoCode(
    /**
     *This field represents Country code
     */
    @field:JsonProperty("country")
    val country: kotlin.String? = null,
    /**
     *This field represents Promo code for general domestic rate.
     */
    @field:JsonProperty("infrequentDomesticPromo")
    val infrequentDomesticPromo: kotlin.String? = null,
    /**
     *This field represents Promo code for general international rate.
     */
    @field:JsonProperty("infrequentInternationalPromo")
    val infrequentInternationalPromo: kotlin.String? = null,
    /**
     *This field represents Promo code for contracted domestic rate.
     */
    @field:JsonProperty("myChoiceDomesticPromo")
    val myChoiceDomesticPromo: kotlin.String? = null,
    /**
     *This field represents Promo code for contracted domestic rate.
     */
    @field:JsonProperty("myChoiceInfrequentDomesticPromo")
    val myChoiceInfrequentDomesticPromo: kotlin.String? = null,
    @field:JsonProperty("myChoiceInfrequentInternationalPromo")
    val myChoiceInfrequentInternationalPromo: kotlin.String? = null,
    /**
     *This field represents Promo code for contracted international rate.
     */
    @field:JsonProperty("myChoiceInternationalPromo")
    val myChoiceInternationalPromo: kotlin.String? = null
) {

}
