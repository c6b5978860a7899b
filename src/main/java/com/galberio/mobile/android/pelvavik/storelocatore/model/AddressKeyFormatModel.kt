/*
 * Holds a store location and derives display values from its raw fields: a consignee name,
 * one-line and two-line addresses, a category and a string resource chosen from the `locationType`
 * code, and whether a call option is shown. The type-code checks feed `locationTypeValue`,
 * `consignee` and `showCallOption`. The model is Parcelable: `writeToParcel` and `Creator` must
 * read and write the fields in exactly the same order.
 */
package com.galberio.mobile.android.pelvavik.storelocatore.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import checks.isNotNullOrBlank
import com.galberio.mobile.android.pelvavik.R
import app.support.decodeHtmlEntities

data class AddressKeyFormatModel(

    var locationName: String? = null,

    var locationType: String? = null,

    var distance: String? = null,

    var unitOfMeasurement: String? = null,

    val consigneeName: String? = null,

    val addressLine: String? = null,

    val politicalDivision2: String? = null,

    val politicalDivision1: String? = null,

    val postcodePrimaryLow: String? = null,

    val countryCode: String? = null,

    val lat: String? = null,

    val lng: String? = null,

    val index:Int? = 0,

    val phoneNumber: String? = null

) :Parcelable{

    /**
     * Returns `consigneeName` only when it has non-blank text and the type code is not "002";
     * otherwise it returns "", never null.
     */
    val consignee: String
        get() = if (consigneeName != null && consigneeName.isNotNullOrBlank() && !isPelvaVikPoint) consigneeName else ""

    /**
     * Null parts are dropped before joining, and HTML entities are decoded after the join; for
     * example, addressLine "L", politicalDivision1 "P" and countryCode "C" give "L, P, C".
     */
    val fullAddress: String
        get() = listOfNotNull(addressLine, politicalDivision2, politicalDivision1, postcodePrimaryLow, countryCode)
            .joinToString(separator = ", ").decodeHtmlEntities()

    /**
     * The newline is always present, so a null `addressLine` leaves the first line empty and the
     * result starts with "\n".
     */
    val fullAddressInTwoLine: String
        get() {
            val addressLineList: List<String> = listOfNotNull(addressLine)
            val addressLineList1: List<String> = listOfNotNull(politicalDivision2, politicalDivision1, postcodePrimaryLow, countryCode)
            val firstLine = addressLineList.joinToString(separator = ", ")
            val secondLine = addressLineList1.joinToString(separator = ", ")
            return "$firstLine\n$secondLine".decodeHtmlEntities()
        }

    /**
     * The three codes tested are distinct, so at most one branch matches; a null or unlisted code
     * gives `Other`.
     */
    val locationTypeValue: LocationType
        get() {
            return when {
                isPelvaVikPoint -> LocationType.PelvaVik
                isAccessLocationType() -> LocationType.AccessPoint
                isUpsDropBoxType -> LocationType.DropBox
                else -> LocationType.Other
            }
        }

    /**
     * A non-empty `typeName` wins; otherwise the decoded `locationName` is returned, which is null
     * when `locationName` is null.
     */
    fun getStoreLocationName(typeName: String?): String? {
        return if (!typeName.isNullOrEmpty()) typeName else locationName?.decodeHtmlEntities()
    }

    /**
     * Maps each known type code to a label resource; null or any other code falls back to the
     * generic location label.
     */
    @get:StringRes
    val storeLocationTypeName: Int
        get() {
            return when (locationType) {
                "002" -> R.string.lbl_ups_store
                "003" -> R.string.lbl_ups_drop_box
                "018" -> R.string.lbl_ups_access_point
                "007" -> R.string.lbl_ups_alliance_store
                "013" -> R.string.lbl_ups_alliance_pressed
                "004" -> R.string.lbl_ups_authorized
                "001" -> R.string.lbl_ups_customer_care_center
                else -> R.string.lbl_ups_location
            }
        }

    val isPelvaVikPoint: Boolean
        get() = locationType == "002"

    val isUpsDropBoxType: Boolean
        get() = locationType == "003"

    private val isUpsAccessStore: Boolean
        get() = locationType == "018"

    private val isUpsAllianceStore: Boolean
        get() =  locationType == "007"

    private val isAuthorizedShippingOutlet: Boolean
        get() = locationType == "004"

    fun isAccessLocationType(): Boolean {
        return locationType == "018"
    }

    /**
     * This is a plain prefix match on the raw string, so "1800…" is true but "+1 800…" is false; a
     * null phone gives false.
     */
    val isCustomerCareNumber: Boolean
        get() = phoneNumber?.startsWith("1800") == true

    fun phoneNumberExists() = phoneNumber.isNotNullOrBlank()

    /**
     * All three conditions must hold: one of the codes "002", "007", "018" or "004", no "1800"
     * prefix, and a non-blank phone number.
     */
    fun showCallOption(): Boolean =
        (isPelvaVikPoint || isUpsAllianceStore || isUpsAccessStore || isAuthorizedShippingOutlet)
            && !isCustomerCareNumber && phoneNumberExists()

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any field added here must be written at the same position that `createFromParcel` reads it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(locationName)
            writeString(locationType)
            writeString(distance)
            writeString(unitOfMeasurement)
            writeString(consigneeName)
            writeString(addressLine)
            writeString(politicalDivision2)
            writeString(politicalDivision1)
            writeString(postcodePrimaryLow)
            writeString(countryCode)
            writeString(lat)
            writeString(lng)
            // A leading flag marks whether the index follows
            if (index == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(index)
            }
            writeString(phoneNumber)
        }
    }

    class Creator : Parcelable.Creator<AddressKeyFormatModel> {
        override fun createFromParcel(parcel: Parcel): AddressKeyFormatModel {

            // Kotlin evaluates named arguments in the order they appear, so this order is the read
            // order. For index, the flag is read first, and the value is read only when the flag
            // is nonzero.
            return AddressKeyFormatModel(
                locationName = parcel.readString(), locationType = parcel.readString(), distance = parcel.readString(),
                unitOfMeasurement = parcel.readString(), consigneeName = parcel.readString(), addressLine = parcel.readString(),
                politicalDivision2 = parcel.readString(), politicalDivision1 = parcel.readString(), postcodePrimaryLow = parcel.readString(),
                countryCode = parcel.readString(), lat = parcel.readString(), lng = parcel.readString(),
                index = if (parcel.readInt() == 0) null else parcel.readInt(), phoneNumber = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<AddressKeyFormatModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddressKeyFormatModel> = Creator()
    }
}
