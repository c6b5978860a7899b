/*
 * Groups an optional AutoApplyCountriesPromoCode and an optional DisplayableStrings read from
 * JSON, ignoring unknown keys.
 */
package com.galberio.mobile.android.startup.datamodel

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Both default to null, so a missing section stays null and callers must null-check it; NON_EMPTY
 * omits null sections when writing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class Feature03(
    @JsonProperty(AUTO_APPLY_COUNTRIES_PROMO_CODE) val autoApplyCountriesPromoCode: AutoApplyCountriesPromoCode? = null,
    @JsonProperty(DISPLAYABLE_STRINGS) val displayableStrings: DisplayableStrings? = null
) {

    companion object {
        private const val AUTO_APPLY_COUNTRIES_PROMO_CODE = "autoApplyCountriesPromoCode"
        private const val DISPLAYABLE_STRINGS = "displayableStrings"
    }
}
