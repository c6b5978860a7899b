package com.galberio.mobile.android.preferences.taldarel.model.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Under NON_EMPTY, both booleans are still written, since false is not empty. autoUpgradeEnabled
 * defaults to true, so a response that lacks it reads as enabled.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
data class SurePostOrBasicPackageSetting(
    @JsonProperty("autoUpgrade")
    val autoUpgrade: Boolean = false,
    @JsonProperty("autoUpgradeEnabled")
    val autoUpgradeEnabled: Boolean = true,
    @JsonProperty("paymentType")
    val paymentType: String = "",
    @JsonProperty("defaultPaymentMethod")
    val defaultPaymentMethod: String = "",
    // A save that turns the automatic upgrade on or off names it so ("Y" for on), as a new
    // enrollment setting, with the pick-up details it keeps.
    @JsonProperty("newEnrollmentRequired")
    val newEnrollmentRequired: Boolean = false,
    @JsonProperty("autoEnrollForNewPackage")
    val autoEnrollForNewPackage: String = "",
    @JsonProperty("pickUpdetails")
    val pickUpdetails: String = "",
    @JsonProperty("surePostOrBasicPackageNotify")
    val surePostOrBasicPackageNotify: SurePostOrBasicPackageNotify = SurePostOrBasicPackageNotify()
)
