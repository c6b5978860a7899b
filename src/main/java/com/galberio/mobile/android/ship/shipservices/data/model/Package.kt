/*
 * Groups a package's packaging type, dimensions, weight, service options and reference numbers
 * under their JSON keys. Each property defaults to a new empty instance or an empty list. Only
 * packageServiceOptions and referenceNumber are var, so they can be reassigned after construction.
 */
package com.galberio.mobile.android.ship.shipservices.data.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class Package(

    @JsonProperty("PackagingType")
    val packagingType: PackagingType = PackagingType(),

    @JsonProperty("Dimensions")
    val dimensions: Dimensions = Dimensions(),

    @JsonProperty("PackageWeight")
    val packageWeight: PackageWeight? = PackageWeight(),

    @JsonProperty("PackageServiceOptions")
    var packageServiceOptions: PackageServiceOptions = PackageServiceOptions(),

    @JsonProperty("ReferenceNumber")
    var referenceNumber: ArrayList<ReferenceNumber> = arrayListOf()

)
