/*
 * Holds one enrollment number together with its package setting; SurePostRequest nests it under
 * "enrollmentInformation".
 */
package com.galberio.mobile.android.preferences.taldarel.model.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are skipped when reading, and a null or empty enrollmentNumber is left out when
 * writing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
data class EnrollmentInformation(
    @JsonProperty("enrollmentNumber")
    val enrollmentNumber: String? = "",
    @JsonProperty("surePostOrBasicPackageSetting")
    val surePostOrBasicPackageSetting: SurePostOrBasicPackageSetting = SurePostOrBasicPackageSetting()
)
