package createclaim.ui

import android.content.Context
import com.galberio.mobile.android.claims.adddocuments.model.ObnoVioAttachment
import com.galberio.mobile.android.claims.createclaim.model.DamagePhotoSlot
import com.galberio.mobile.android.claims.createclaim.model.PackageContentsOption
import com.galberio.mobile.android.claims.createclaim.model.PackageSealingMethod
import com.galberio.mobile.android.claims.createclaim.model.PackingMaterial
import com.galberio.mobile.android.claims.createclaim.model.YesNoAnswer

/** What the damage details form (DamageDetailsContent) reports: an answer changed, a photo attached or removed, the link or continue tapped. */
sealed interface DamageDetailsEvent {
    data class ItemsMissingChanged(val answer: YesNoAnswer) : DamageDetailsEvent
    data class PackageContainsChanged(val option: PackageContentsOption) : DamageDetailsEvent
    data class PackageSealableChanged(val answer: YesNoAnswer) : DamageDetailsEvent
    data class SealingMethodChanged(val method: PackageSealingMethod) : DamageDetailsEvent
    data class SealingMethodOtherChanged(val value: String) : DamageDetailsEvent
    data class PackingMaterialChanged(val material: PackingMaterial) : DamageDetailsEvent
    data class PackingMaterialOtherChanged(val value: String) : DamageDetailsEvent
    data class ReferenceNumberChanged(val value: String) : DamageDetailsEvent
    data class PhotoAttached(val context: Context, val slot: DamagePhotoSlot, val attachment: ObnoVioAttachment) : DamageDetailsEvent
    data class PhotoRemoved(val slot: DamagePhotoSlot) : DamageDetailsEvent
    data object LinkClicked : DamageDetailsEvent
    data object ContinueClicked : DamageDetailsEvent
}
