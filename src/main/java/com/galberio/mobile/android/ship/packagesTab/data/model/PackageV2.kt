/*
 * Package entry read from the "PackageId" and "PackageType" keys; both are read-only and default
 * to "", so NON_EMPTY leaves them out of output.
 */
package com.galberio.mobile.android.ship.packagesTab.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class PackageV2(
    @JsonProperty("PackageId")
    val packageId: String = "",

    @JsonProperty("PackageType")
    val packageType: String = ""
)
