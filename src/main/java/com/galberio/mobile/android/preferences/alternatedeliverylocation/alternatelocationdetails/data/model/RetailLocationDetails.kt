/*
 * Holds one retail location record that Jackson fills from JSON by the listed property names and
 * that Android can pass between components as a Parcelable. writeToParcel writes the fields in
 * constructor order, and CREATOR.createFromParcel reads them back by position in that same order,
 * so any field added, removed or reordered must change in both places together. Nullable Booleans,
 * the nested address and endPointServices objects and the hours list each carry a leading int flag
 * before their payload. Plain strings and the geocode list rely on Parcel's own null handling.
 */
package com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationdetails.data.model

import android.os.Parcel
import android.os.Parcelable
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown JSON keys are skipped instead of failing the parse, and on output NON_EMPTY drops nulls,
 * empty strings and empty lists, so the "" and emptyList() defaults are not written back out.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class RetailLocationDetails(
    @JsonProperty("locationId")
    var locationId: String? = "",

    @JsonProperty("geocode")
    var geocode: List<String>? = emptyList(),

    @JsonProperty("distance")
    var distance: String? = "",

    @JsonProperty("uom")
    var uom: String? = "",

    @JsonProperty("willCallIndicator")
    var willCallIndicator: Boolean? = false,

    @JsonProperty("newLocation")
    var newLocation: Boolean? = false,

    @JsonProperty("featuredRank")
    var featuredRank: String? = "",

    @JsonProperty("locationName")
    var locationName: String? = "",

    @JsonProperty("locationType")
    var locationType: String? = "",

    @JsonProperty("description")
    var description: String? = "",

    @JsonProperty("address")
    var address: SelriRelAddressDetails? = SelriRelAddressDetails(),

    @JsonProperty("phone")
    var phone: String? = "",

    @JsonProperty("emailAddress")
    var emailAddress: String? = "",

    @JsonProperty("standardHours")
    var standardHours: List<StandardHours>? = emptyList(),

    @JsonProperty("secureImageURL")
    var secureImageURL: String? = "",

    @JsonProperty("nonSecureImageURL")
    var nonSecureImageURL: String? = "",

    @JsonProperty("accessPointUniqueID")
    var accessPointUniqueID: String? = "",

    @JsonProperty("accessPointStatus")
    var accessPointStatus: String? = "",

    @JsonProperty("mapPath")
    var mapPath: String? = "",

    @JsonProperty("businessClassificationTypeCode")
    var businessClassificationTypeCode: String? = "",

    @JsonProperty("comments")
    var comments: String? = "",

    @JsonProperty("endPointServices")
    var endPointServices: EndPointServices? = EndPointServices()
) : Parcelable {

    // Nullable values are preceded by a presence flag: 0 for null, 1 for a value.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(locationId)
            // Parcel encodes a null list as length -1, which createStringArrayList turns back into
            // null, so no extra flag is needed here.
            writeStringList(geocode)
            writeString(distance)
            writeString(uom)
            // The property is copied to a local because a mutable property cannot be smart cast
            // after the null check. For example, true becomes ints 1,1, false becomes 1,0 and null
            // becomes a single 0.
            val willCallIndicator = willCallIndicator
            if (willCallIndicator == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (willCallIndicator) 1 else 0)
            }
            val newLocation = newLocation
            if (newLocation == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (newLocation) 1 else 0)
            }
            writeString(featuredRank)
            writeString(locationName)
            writeString(locationType)
            writeString(description)
            val address = address
            if (address == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The address writes its own fields inline into the same parcel. The reader passes
                // that same position to SelriRelAddressDetails.CREATOR before reading phone.
                address.writeToParcel(dest, flags)
            }
            writeString(phone)
            writeString(emailAddress)
            val standardHours = standardHours
            if (standardHours == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The count goes before the elements so the reader can size List(n). For example,
                // two entries write 1, 2 and then two StandardHours payloads.
                writeInt(standardHours.size)
                for (hours in standardHours) {
                    hours.writeToParcel(dest, flags)
                }
            }
            writeString(secureImageURL)
            writeString(nonSecureImageURL)
            writeString(accessPointUniqueID)
            writeString(accessPointStatus)
            writeString(mapPath)
            writeString(businessClassificationTypeCode)
            writeString(comments)
            val endPointServices = endPointServices
            if (endPointServices == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // Last item in the parcel; it is read back by the final constructor argument.
                endPointServices.writeToParcel(dest, flags)
            }
        }
    }

    // Zero means the parcel carries no special objects such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RetailLocationDetails> = object : Parcelable.Creator<RetailLocationDetails> {
            override fun createFromParcel(parcel: Parcel): RetailLocationDetails {
                // Kotlin evaluates arguments left to right, which is what keeps these positional
                // reads aligned with the writes. In each flagged argument the flag int is read
                // first, and the value is read only when the flag is nonzero.
                return RetailLocationDetails(
                    parcel.readString(),
                    parcel.createStringArrayList(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else SelriRelAddressDetails.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else List(parcel.readInt()) { StandardHours.CREATOR.createFromParcel(parcel) },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else EndPointServices.CREATOR.createFromParcel(parcel)
                )
            }

            // Returns an array of the requested size with every slot null, for Parcel to fill when
            // reading arrays of this type.
            override fun newArray(size: Int): Array<RetailLocationDetails?> {
                return arrayOfNulls(size)
            }
        }
    }

}
