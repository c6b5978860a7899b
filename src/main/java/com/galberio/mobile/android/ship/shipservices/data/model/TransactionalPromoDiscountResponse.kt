/*
 * Models a promo-discount response bound from JSON through PascalCase property names and made
 * Parcelable by hand. writeToParcel emits the seven strings in declaration order, and
 * createFromParcel reads them positionally in that order. Adding, removing or reordering a
 * property therefore means editing both. Unknown JSON properties are ignored, and empty or null
 * values are left out when serialised.
 */
package com.galberio.mobile.android.ship.shipservices.data.model

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class TransactionalPromoDiscountResponse(
        @JsonProperty(value = "PromoAccountCategory")
        val promoAccountCategory: String? = "",
        @JsonProperty(value = "PromoAliasCode")
        val promoAliasCode: String? = null,
        @JsonProperty(value = "PromoCode")
        val promoCode: String? = null,
        @JsonProperty(value = "PromoDescription")
        val promoDescription: String? = "",
        @JsonProperty(value = "PromoUsageCode")
        val promoUsageCode: String? = "",
        @JsonProperty(value = "TransactionID")
        val transactionID: String? = "",
        @JsonProperty(value = "URLIndicator")
        val urlIndicator: String? = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Null strings are written as they are, and readString gives them back as null, so every
     * nullable field round-trips.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(promoAccountCategory)
        parcel.writeString(promoAliasCode)
        parcel.writeString(promoCode)
        parcel.writeString(promoDescription)
        parcel.writeString(promoUsageCode)
        parcel.writeString(transactionID)
        parcel.writeString(urlIndicator)
    }

    companion object CREATOR : Parcelable.Creator<TransactionalPromoDiscountResponse> {
        override fun createFromParcel(parcel: Parcel): TransactionalPromoDiscountResponse {
            // Arguments are matched by position: for example, the fifth string read becomes
            // promoUsageCode.
            return TransactionalPromoDiscountResponse(parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<TransactionalPromoDiscountResponse?> {
            return arrayOfNulls(size)
        }
    }
}
