/*
 * Carries optional display texts read from JSON, each under a key spelled exactly like its
 * property; unknown keys are skipped and no field is required.
 */
package com.galberio.mobile.android.startup.datamodel

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every field is nullable and defaults to null, so an absent key stays null, and NON_EMPTY leaves
 * null or empty strings out when writing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class DisplayableStrings(
    @JsonProperty(THANK_YOU_MC_USER_STR) val thankYouMCUserStr: String? = null,
    @JsonProperty(PERCENT_SAVED_STR) val percentSavedStr: String? = null,
    @JsonProperty(TERMS_APPLY_URL_STR) val termsApplyURLStr: String? = null,
    @JsonProperty(MEMBER_DISCOUNT_STR) val memberDiscountStr: String? = null,
    @JsonProperty(SAVINGS_FOR_MY_CHOICE_USER_STR) val savingsForMyChoiceUserStr: String? = null
) {

    companion object {
        private const val THANK_YOU_MC_USER_STR = "thankYouMCUserStr"
        private const val PERCENT_SAVED_STR = "percentSavedStr"
        private const val TERMS_APPLY_URL_STR = "termsApplyURLStr"
        private const val MEMBER_DISCOUNT_STR = "memberDiscountStr"
        private const val SAVINGS_FOR_MY_CHOICE_USER_STR = "savingsForMyChoiceUserStr"
    }
}
