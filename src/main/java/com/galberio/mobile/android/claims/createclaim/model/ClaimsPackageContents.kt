/*
 * Holds a package count, kept as a string, and a list of merchandise descriptions.
 */
package com.galberio.mobile.android.claims.createclaim.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * Jackson skips unrecognised JSON fields here rather than failing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ClaimsPackageContents(
    val numberOfPackages: String = "0",
    val merchandiseDescriptionList: List<MerchandiseDescription> = listOf()
)
