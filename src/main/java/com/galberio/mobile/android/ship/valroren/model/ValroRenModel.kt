/*
 * Holds an account's id, name, number, selection flag and status code, plus linked payment details
 * in an AccountLinkResp, and passes between Android components as a Parcelable. The parcel carries
 * the five constructor fields, then five AccountLinkResp strings, and they are read back in the
 * same sequence.
 */
package com.galberio.mobile.android.ship.valroren.model

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

/**
 * Because accountLinkResp is declared in the body, equals, hashCode, toString and copy ignore it.
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
data class ValroRenModel(
    var id: Int = -1,
    var accountName: String = "",
    var accountNumber: String = "",
    var isSelected: Boolean = false,
    var accountStatusCode: String = ""
) : Parcelable {
    /** The linked account's payment details that the manage-accounts list shows. */
    var accountLinkResp: AccountLinkResp = AccountLinkResp()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(id)
            writeString(accountName)
            writeString(accountNumber)
            // Stored as 1 or 0, and read back as true for any nonzero value.
            writeInt(if (isSelected) 1 else 0)
            writeString(accountStatusCode)
            writeString(accountLinkResp.accountNumber)
            writeString(accountLinkResp.creditCardNumber)
            writeString(accountLinkResp.bankName)
            writeString(accountLinkResp.address)
            writeString(accountLinkResp.zip)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ValroRenModel> {
        /**
         * Each !! throws if the parcel holds a null string.
         */
        override fun createFromParcel(parcel: Parcel): ValroRenModel {
            return ValroRenModel(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!
            ).apply {
                // The strings are passed by position, so the AccountLinkResp constructor order
                // must match the write order, from account number to zip.
                accountLinkResp = AccountLinkResp(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }
        }

        override fun newArray(size: Int): Array<ValroRenModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ValroRenModel> = Creator()
    }
}
