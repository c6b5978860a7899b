/*
 * Carries package notification, auto-upgrade and payment settings as a JSON-mapped value; every
 * property has a default, so Kotlin also gives the class a no-argument constructor.
 */
package com.galberio.mobile.android.preferences.membershipdetailsadd.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped when reading; when writing, null and empty-string properties such
 * as an unset paymentType are left out.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class SurePostOrBasicPackageSetting(
    @field:JsonProperty("surePostOrBasicPackageNotify")
    val surePostOrBasicPackageNotify: SurePostOrBasicPackageNotify? = SurePostOrBasicPackageNotify(),
    @field:JsonProperty("autoUpgradeEnabled")
    val autoUpgradeEnabled: Boolean? = false,
    @field:JsonProperty("autoUpgrade")
    val autoUpgrade: Boolean? = false,
    @field:JsonProperty("paymentType")
    val paymentType: String? = "",
    @field:JsonProperty("defaultPaymentMethod")
    val defaultPaymentMethod: String? = ""
)
