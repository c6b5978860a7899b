/*
 * Holds one saved payment card and moves it between three forms: JSON through Jackson, an Android
 * Parcel through the hand-written constructor and writeToParcel, and a React Native map through
 * toWritableMap. The Parcel constructor must read values in exactly the order writeToParcel writes
 * them, so adding, removing or reordering a property means changing both places together. Each of
 * the two nullable addresses is preceded in the parcel by an int flag, 0 for null and 1 for
 * present. toWritableMap sends a subset of the properties: cvv, cardType, chargeTypeCode and
 * paymentMediaTypeCode are not put in the map.
 */
package com.galberio.mobile.android.payment.card.list.model

import android.os.Parcel
import android.os.Parcelable
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.galberio.mobile.android.payment.checkout.model.BillingAddress
import kotlinx.parcelize.parcelableCreator

/**
 * Incoming JSON may carry properties this class lacks without failing, and on output empty strings
 * and null addresses are left out, so a default card with cardNumber "" produces no cardNumber
 * key.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class SavedCardModel(
    var id: Int = -1,
    var type: String = "00",
    var cardNumber: String = "",
    var cardDisplayNumber: String = "",
    var nickName: String = "",
    var expiryDate: String = "",
    var expiryMonth: String = "",
    var expiryYear: String = "",
    var securityCode: String = "",
    var isExpiringSoon: Boolean = false,
    var isExpired: Boolean = false,
    var isDefault: Boolean = false,
    var isSelected: Boolean = false,
    var billingAddress: BillingAddress? = BillingAddress(),
    var profileAddress: BillingAddress? = BillingAddress(),
    var isSaveCardToProfile: Boolean = true,
    var isOneTimeCard: Boolean = true,
    var accountName: String = "",
    var accountNumber: String = "",
    var key: String = "",
    var email: String = "",
    var cvv: String? = "",
    var cardType: String? = "",
    var chargeTypeCode: String? = "",
    var paymentMediaTypeCode: String? = ""
) : Parcelable {

    /**
     * Non-null strings are read with !! because writeToParcel writes them from non-null
     * properties, while the last four are read as nullable to match their String? types. Each
     * boolean comes back true for any non-zero int.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcelableCreator<BillingAddress>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<BillingAddress>().createFromParcel(
            parcel
        ),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(type)
        parcel.writeString(cardNumber)
        parcel.writeString(cardDisplayNumber)
        parcel.writeString(nickName)
        parcel.writeString(expiryDate)
        parcel.writeString(expiryMonth)
        parcel.writeString(expiryYear)
        parcel.writeString(securityCode)
        parcel.writeInt(if (isExpiringSoon) 1 else 0)
        parcel.writeInt(if (isExpired) 1 else 0)
        parcel.writeInt(if (isDefault) 1 else 0)
        parcel.writeInt(if (isSelected) 1 else 0)
        // Writes only the flag when the address is null; the reading side checks readInt() == 0
        // and then goes straight on to the profileAddress flag, so the nested address bytes must
        // follow only a 1.
        if (billingAddress == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The !! is needed because a mutable property cannot be smart-cast after the null
            // check.
            billingAddress!!.writeToParcel(parcel, flags)
        }
        if (profileAddress == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            profileAddress!!.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (isSaveCardToProfile) 1 else 0)
        parcel.writeInt(if (isOneTimeCard) 1 else 0)
        parcel.writeString(accountName)
        parcel.writeString(accountNumber)
        parcel.writeString(key)
        parcel.writeString(email)
        parcel.writeString(cvv)
        parcel.writeString(cardType)
        parcel.writeString(chargeTypeCode)
        parcel.writeString(paymentMediaTypeCode)
    }

    /**
     * Returns 0 because nothing written here is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Builds a new map on each call, using the property names as keys, for handing the card to the
     * JavaScript side.
     */
    fun toWritableMap(): WritableMap {
        val writableMap = Arguments.createMap()
        writableMap.putInt("id", id)
        writableMap.putString("type", type)
        writableMap.putString("cardNumber", cardNumber)
        writableMap.putString("cardDisplayNumber", cardDisplayNumber)
        writableMap.putString("nickName", nickName)
        writableMap.putString("expiryDate", expiryDate)
        writableMap.putString("expiryMonth", expiryMonth)
        writableMap.putString("expiryYear", expiryYear)
        writableMap.putString("securityCode", securityCode)
        writableMap.putBoolean("isExpiringSoon", isExpiringSoon)
        writableMap.putBoolean("isExpired", isExpired)
        writableMap.putBoolean("isDefault", isDefault)
        writableMap.putBoolean("isSelected", isSelected)
        writableMap.putBoolean("isSaveCardToProfile", isSaveCardToProfile)
        writableMap.putBoolean("isOneTimeCard", isOneTimeCard)
        writableMap.putString("accountName", accountName)
        writableMap.putString("accountNumber", accountNumber)
        writableMap.putString("key", key)
        writableMap.putString("email", email)
        // A null address is left out of the map entirely rather than stored as a null entry.
        if (billingAddress != null) {
            writableMap.putMap("billingAddress", billingAddress!!.toWritableMap())
        }
        if (profileAddress != null) {
            writableMap.putMap("profileAddress", profileAddress!!.toWritableMap())
        }
        return writableMap
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<SavedCardModel> {
        override fun createFromParcel(parcel: Parcel): SavedCardModel {
            return SavedCardModel(parcel)
        }

        /**
         * The array starts filled with nulls, which is why its element type is nullable.
         */
        override fun newArray(size: Int): Array<SavedCardModel?> {
            return arrayOfNulls(size)
        }
    }
}
