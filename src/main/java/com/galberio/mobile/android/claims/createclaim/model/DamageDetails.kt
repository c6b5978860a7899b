/*
 * Carries a claim's damage answers for Jackson to read and write, with defaults for fields left
 * out: false flags, empty strings, true for canSafelyTransported and the NoneOfTheAbove API value
 * for packageContentsType. The getter's NON_NULL rule leaves damagedPackageAddress out of
 * serialized output while it is null.
 */
package com.galberio.mobile.android.claims.createclaim.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

/**
 * Unknown JSON properties are skipped rather than making deserialization fail.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class DamageDetails(
  val isAnyItemsMissing: Boolean = false,
  val packageContentsType: String = PackageContentsOption.NoneOfTheAbove.apiValue,
  val isDangerousGoods: Boolean = false,
  val packageSealType: String = "",
  val packageSealTypeOther: String = "",
  val packageMaterialUsed: String = "",
  val packageMaterialUsedOther: String = "",
  val isAvailableForInspection: Boolean = false,
  val canSafelyTransported: Boolean = true,
  val isPhotographsUploaded: Boolean = false,
  val damagedPackageLocation: String = "",
  val damagedPackageLocationComments: String = "",
  @get:JsonInclude(JsonInclude.Include.NON_NULL)
  val damagedPackageAddress: AddressInfo? = null,
  val reimbursementChargesIndicator: Boolean = false,
  val additionalInformation: String = ""
)
