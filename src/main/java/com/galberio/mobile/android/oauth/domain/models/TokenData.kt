/*
 * Carries a token set that Jackson maps to and from JSON keys of the same names, and that Android
 * can pass between components as a Parcel.
 */
package com.galberio.mobile.android.oauth.domain.models

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class TokenData(
    @field:JsonProperty("accessToken") val accessToken: String = "",
    @field:JsonProperty("tokenType") val tokenType: String = "",
    @field:JsonProperty("expiresIn") val expiresIn: Long = 0L,
    @field:JsonProperty("refreshToken") val refreshToken: String = "",
    @field:JsonProperty("issuedAt") val issuedAt: Long = 0L
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in constructor order, and createFromParcel reads them back in exactly
     * this sequence, so both must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(accessToken)
        dest.writeString(tokenType)
        dest.writeLong(expiresIn)
        dest.writeString(refreshToken)
        dest.writeLong(issuedAt)
    }

    class Creator : Parcelable.Creator<TokenData> {
        /**
         * Each !! throws if its string slot reads back as null.
         */
        override fun createFromParcel(parcel: Parcel): TokenData = TokenData(parcel.readString()!!, parcel.readString()!!, parcel.readLong(), parcel.readString()!!, parcel.readLong())
        override fun newArray(size: Int): Array<TokenData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TokenData> = Creator()
    }
}
