/*
 * Maps a claim's detail record from JSON with Jackson and lets Android pass it between components
 * as a Parcelable. writeToParcel writes every field in a fixed order through the private helpers
 * at the bottom, and Creator.createFromParcel reads them back in the same order. Adding, removing
 * or reordering a field therefore means changing both methods together. Nullable objects carry a
 * presence flag, lists carry a size prefix, and strings rely on Parcel's own null handling.
 */
package com.galberio.mobile.android.claims.details.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.ArrayList

/**
 * Unknown JSON properties are skipped on read, and nulls and empty lists are left out on write;
 * absent fields fall back to the null or empty-list defaults below.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class ClaimDetailData(
    @field:JsonProperty("claimInfo") val claimInfo: ClaimInfo? = null,
    @field:JsonProperty("merchandiseDescriptionList") val merchandiseDescriptionList: List<MerchandiseDescription> = emptyList(),
    @field:JsonProperty("documentMetadata") val documentMetadata: List<DocumentMetadata> = emptyList(),
    @field:JsonProperty("referenceInformation") val referenceInformation: ReferenceInformation? = null,
    @field:JsonProperty("claimRequesterType") val claimRequesterType: String? = null,
    @field:JsonProperty("cancellationReason") val cancellationReason: String? = null,
    @field:JsonProperty("shipmentDetails") val shipmentDetails: ShipmentDetails? = null,
    @field:JsonProperty("shipFromAddress") val shipFromAddress: Address? = null,
    @field:JsonProperty("shipToAddress") val shipToAddress: Address? = null,
    @field:JsonProperty("returnContact") val returnContact: Address? = null,
    @field:JsonProperty("waivedIndicators") val waivedIndicators: WaivedIndicators? = null,
    @field:JsonProperty("damageClaimData") val damageClaimData: DamageClaimData? = null,
    @field:JsonProperty("claimActionsAllowed") val claimActionsAllowed: ClaimActionsAllowed? = null,
    @field:JsonProperty("claimPaymentDetails") val claimPaymentDetails: List<ClaimPaymentDetail> = emptyList()
) : Parcelable {

    override fun describeContents() = 0

    /**
     * This sequence is the wire format: if it drifts from createFromParcel, every later read
     * starts at the wrong offset and decodes the wrong data.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeNullable(claimInfo, flags)
        writeParcelableItems(merchandiseDescriptionList, flags)
        writeParcelableItems(documentMetadata, flags)
        writeNullable(referenceInformation, flags)
        // Parcel.writeString accepts null itself and readString returns it, so strings need no
        // presence flag.
        writeString(claimRequesterType)
        writeString(cancellationReason)
        writeNullable(shipmentDetails, flags)
        writeNullable(shipFromAddress, flags)
        writeNullable(shipToAddress, flags)
        writeNullable(returnContact, flags)
        writeNullable(waivedIndicators, flags)
        writeNullable(damageClaimData, flags)
        writeNullable(claimActionsAllowed, flags)
        writeParcelableItems(claimPaymentDetails, flags)
    }

    class Creator : Parcelable.Creator<ClaimDetailData> {
        /**
         * Each argument consumes bytes in exactly the order writeToParcel produced them; the named
         * arguments do not affect read order, which follows their textual sequence.
         */
        override fun createFromParcel(source: Parcel): ClaimDetailData = ClaimDetailData(
            claimInfo = source.createNullable(ClaimInfo.CREATOR),
            merchandiseDescriptionList = source.createItems(MerchandiseDescription.CREATOR),
            documentMetadata = source.createItems(DocumentMetadata.CREATOR),
            referenceInformation = source.createNullable(ReferenceInformation.CREATOR),
            claimRequesterType = source.readString(),
            cancellationReason = source.readString(),
            shipmentDetails = source.createNullable(ShipmentDetails.CREATOR),
            shipFromAddress = source.createNullable(Address.CREATOR),
            shipToAddress = source.createNullable(Address.CREATOR),
            returnContact = source.createNullable(Address.CREATOR),
            waivedIndicators = source.createNullable(WaivedIndicators.CREATOR),
            damageClaimData = source.createNullable(parcelableCreator<DamageClaimData>()),
            claimActionsAllowed = source.createNullable(ClaimActionsAllowed.CREATOR),
            claimPaymentDetails = source.createItems(parcelableCreator<ClaimPaymentDetail>())
        )

        /**
         * Android uses this to size arrays of this type; slots start null.
         */
        override fun newArray(size: Int): Array<ClaimDetailData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClaimDetailData> = Creator()
    }
}

// Nullable values are stored as a 0/1 presence flag followed by the value itself.
private fun Parcel.writeNullable(value: Parcelable?, flags: Int) {
    // For example, a null shipFromAddress writes only the int 0, while a present one writes 1
    // followed by the address's own fields.
    if (value == null) {
        writeInt(0)
    } else {
        writeInt(1)
        value.writeToParcel(this, flags)
    }
}

/**
 * Any nonzero flag counts as present, and this must be called at the position where writeNullable
 * wrote the matching value.
 */
private fun <T> Parcel.createNullable(creator: Parcelable.Creator<T>): T? =
    if (readInt() == 0) null else creator.createFromParcel(this)

// Lists are stored as their size followed by each element.
private fun Parcel.writeParcelableItems(items: List<Parcelable>, flags: Int) {
    // Two items write 2 and then each item's fields back to back with no per-item flag; an empty
    // list writes only 0.
    writeInt(items.size)
    for (item in items) {
        item.writeToParcel(this, flags)
    }
}

private fun <T> Parcel.createItems(creator: Parcelable.Creator<T>): List<T> {
    // The size prefix sets both the list's initial capacity and how many elements are read, so it
    // must be the int that writeParcelableItems wrote.
    val size = readInt()
    val items = ArrayList<T>(size)
    for (i in 0 until size) {
        items.add(creator.createFromParcel(this))
    }
    return items
}
