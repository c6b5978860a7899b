/*
 * Wraps the "value" array of PackageV2 entries; an absent key leaves an empty list, while an
 * explicit JSON null makes packages null.
 */
package com.galberio.mobile.android.ship.packagesTab.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class PackagesV2Response(
    @JsonProperty("value")
    var packages: List<PackageV2>? = emptyList()
)
