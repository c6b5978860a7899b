/*
 * Immutable damage-form answers; unanswered choices stay null and text fields empty until replaced
 * via copy.
 */
package com.galberio.mobile.android.claims.createclaim.model


data class DamageDetailsState(
    val itemsMissing: YesNoAnswer? = null,
    val packageContains: PackageContentsOption? = null,
    val packageSealable: YesNoAnswer? = null,
    val sealingMethod: PackageSealingMethod? = null,
    val sealingMethodOther: String = "",
    val packingMaterial: PackingMaterial? = null,
    val packingMaterialOther: String = "",
    val referenceNumber: String = "",
    val photos: Map<DamagePhotoSlot, AttachmentUiModel> = emptyMap(),
    val readyToContinue: Boolean = false
)
